/*
 * Compose key listener that, on the down press of a centre, Enter or numpad Enter key, sets
 * pressedState true, clears focusedState and shows the software keyboard when a controller was
 * given.
 */
package app.library

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.functions.Function1
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

internal class KeyActionHandler(
    val onSelect: SoftwareKeyboardController?,
    val pressedState: MutableState<Boolean>,
    val focusedState: MutableState<Boolean>,
    val kind: Int
) : Function1<ComposeKeyEvent, Boolean> {
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        if (event.action == KeyEvent.ACTION_DOWN) {
            val keyCode = event.keyCode
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                keyCode == KeyEvent.KEYCODE_ENTER ||
                keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                pressedState.value = true
                focusedState.value = false
                onSelect?.show()
            }
        }
        // Returning false leaves every event unconsumed, so other handlers still receive it,
        // including the keys handled above.
        return false
    }
}
