/*
 * Composable label content with two behaviours chosen by kind. Kind 0 shows the string held in
 * state through AnimatedText, and any other kind shows a save or saving label based on a Boolean
 * state. Only the label branch checks the dirty bits and may skip.
 */
package app.home

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.skrcatelog.app.R

@OptIn(InternalComposeApi::class)
class SaveButtonContent(
    @JvmField val state: State<Any?>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is unused in both branches.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // A null string is shown as empty text rather than skipped, and this branch never
                // skips on dirty bits.
                val visibleText = state.value as String?
                AnimatedText(visibleText ?: "", null, p2 as Composer, 0)
            }

            else -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                // Render the label only when the composer requires this group to run; otherwise skip it
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    // State must hold a Boolean here: true selects action_saving and false selects
                    // action_save, and each comes with its own group key that is passed with the
                    // resource to eb.v_2.l.
                    val saving = state.value as Boolean
                    val labelRes: Int
                    val groupKey: Int
                    if (saving) {
                        groupKey = 2040216455
                        labelRes = R.string.action_saving
                    } else {
                        groupKey = 2040217861
                        labelRes = R.string.action_save
                    }
                    n5.i2_2.b(
                        eb.v_2.l(composer, groupKey, labelRes, composer, false),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    // Skipping leaves the previously composed label in place.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
