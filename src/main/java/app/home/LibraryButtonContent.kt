/*
 * Composable label for the library button, picked from three string resources by two flags and
 * shown through a Text call. The composer's dirty bits decide whether the body runs or the
 * previous output is reused.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.LoweredCalls
import app.compose.LoweredCallsUpdate
import com.skrcatelog.app.R

/**
 * manageLists takes priority: when it is true, inLibrary is ignored and the manage-lists label is
 * shown.
 */
@OptIn(InternalComposeApi::class)
class LibraryButtonContent(
    @JvmField val manageLists: Boolean,
    @JvmField val inLibrary: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        // p1 is unused; p2 must be a Composer and p3 an Int, or the casts throw.
        val dirty = p3 as Int
        // Render the label only when the composer requires this group to run; otherwise skip it
        if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
            val text: String
            if (manageLists) {
                // Each branch opens its own replace group under a distinct key, so the composer
                // keeps the two branches' slots apart.
                composer.startReplaceGroup(-1044230193)
                text = LoweredCalls.stringResource(R.string.library_manage_lists, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1044134744)
                val labelRes: Int
                val groupKey: Int
                if (inLibrary) {
                    groupKey = -1044100861
                    labelRes = R.string.hero_remove_from_library
                } else {
                    groupKey = -1043998840
                    labelRes = R.string.hero_add_to_library
                }
                // Nested group: the add and remove labels get separate keys inside the outer
                // group, and the inner group must be closed before the outer one.
                composer.startReplaceGroup(groupKey)
                text = LoweredCalls.stringResource(labelRes, composer, 0)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            LoweredCallsUpdate.Text(
                text,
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
            // Skipping keeps the text from the last run instead of computing it again.
            composer.skipToGroupEnd()
        }
    }
}
