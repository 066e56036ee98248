package app.player2

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent

// Runs the action on a key press of the given key, or on release of the back key
class KeyActionHandler(private val variant: Int, private val onDismissControls: () -> Unit) : (KeyEvent) -> Boolean {
    override fun invoke(p1: KeyEvent): Boolean {
        val event = p1.nativeKeyEvent
        when (variant) {
            0 -> {
                // Variant 0 and the default act on key-down of Key.DirectionUp.
                if (event.action == 0 && Key(event.keyCode) == Key.DirectionUp) {
                    onDismissControls()
                    return true
                }
                return false
            }
            1 -> {
                // Acts on release of back (4), so the matching press passes through unconsumed.
                if (event.action == 1 && event.keyCode == 4) {
                    onDismissControls()
                    return true
                }
                return false
            }
            2 -> {
                if (event.action == 1 && event.keyCode == 4) {
                    onDismissControls()
                    return true
                }
                return false
            }
            else -> {
                if (event.action == 0 && Key(event.keyCode) == Key.DirectionUp) {
                    onDismissControls()
                    return true
                }
                return false
            }
        }
    }
}
