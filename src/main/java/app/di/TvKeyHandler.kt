/*
 * Key handler that records the last up or down press and turns a Left press with nowhere to go
 * into a state change. Only key-down events count. Once pressedState is true, every event returns
 * false until other code clears it. Left is always consumed, whether or not focus moved, and every
 * other key returns false.
 */
package app.di

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class KeyHandler(
    private val enabled: Boolean,
    private val longPress: Boolean,
    private val navigator: FocusManager,
    private val pressedState: MutableState<Boolean>,
    private val directionState: MutableState<Boolean>,
    private val selectState: MutableState<Boolean>,
    private val backState: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (!enabled) return false
        if (event.type != KeyEventType.KeyDown) return false
        if (pressedState.value) return false
        if (!longPress) {
            val code = event.key
            // Down stores true and Up stores false. Any other key leaves directionState unchanged.
            // This happens only when longPress is false.
            val isDirection =
                if (code == Key.DirectionDown) {
                    true
                } else if (code == Key.DirectionUp) {
                    false
                } else {
                    null
                }
            if (isDirection != null) {
                directionState.value = isDirection
            }
        }
        val code = event.key
        if (code == Key.DirectionLeft) {
            // nothing further left to focus: switch the states instead
            val handled = navigator.moveFocus(FocusDirection.Left)
            // Focus stays where it is, so pressedState is latched. That blocks further handling
            // through the check near the top of this method.
            if (!handled) {
                pressedState.value = true
                selectState.value = false
                backState.value = true
            }
            // Left is reported as consumed even when focus moved normally.
            return true
        }
        return false
    }
}
