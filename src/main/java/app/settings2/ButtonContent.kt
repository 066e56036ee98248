/*
 * Composable body that shows one text, taken from labelProvider for labelId, or skips to the group
 * end when the composer says not to run.
 */
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.LoweredCalls

/** Content of a button: a text whose label [labelProvider] gives for [labelId]. */
@OptIn(InternalComposeApi::class)
class ButtonContent(
    val labelId: Int,
    val labelProvider: (Int) -> String,
) : Function3<Any, Any, Any, Any> {

    override operator fun invoke(content: Any, composer: Any, boxScope: Any) {
        val composer = composer as Composer
        // The third argument holds the change bits as an Int, so any other type throws
        // ClassCastException here.
        val changed = boxScope as Int
        // changed = 0x10 masks to 16 and passes false; changed = 0x11 masks to 17 and passes true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            LoweredCalls.Text(
                labelProvider(labelId),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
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
            composer.skipToGroupEnd()
        }
    }
}
