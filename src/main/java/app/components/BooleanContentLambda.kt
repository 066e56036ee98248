package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.LoweredCalls
import com.skrcatelog.app.R

/**
 * Composable content that depends on one flag, in compiled form (scope, composer, change flags);
 * [kind] picks the body. Kind 14 is the label of the "add repository" card's button: while
 * [flag] (an add running) is set it reads as in progress, as the add-on install card's button does.
 */
@OptIn(InternalComposeApi::class)
class BooleanContentLambda(private val flag: Boolean, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val label = LoweredCalls.stringResource(
                        if (flag) R.string.addon_installing else R.string.addon_install, composer, 0
                    )
                    LoweredCalls.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
