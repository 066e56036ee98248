package app.ui.content

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * A composable without parameters in compiled form; app.codec.DispatchFunction kind 27 restarts it
 * with the composer and updated change flags. The tree shows nothing it draws, so the slot is empty.
 */
object ContentSlot {
    @JvmStatic
    fun show(composer: Composer, changed: Int) = invokeComposable(composer) {
    }
}
