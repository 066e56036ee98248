/*
 * Key listener with two modes picked by kind. Kind 0 turns menu presses and long-held select keys
 * into one callback. Any other kind opens a navigation drawer when Left finds no focus target. The
 * shared Boolean state marks that such an action fired, so a later event can be handled with that
 * in mind.
 */
package app.home

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue

class SelectKeyHandler(
    val enabled: Boolean,
    val first: Any?,
    val second: Any?,
    val state: MutableState<Boolean>,
    val kind: Int,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(p1: androidx.compose.ui.input.key.KeyEvent): Boolean {
        when (kind) {
            0 -> {
                val key = p1.nativeKeyEvent
                // Second is the action run on menu or long press; first, cast only when enabled,
                // is told of navigation, select and back keys without the event being consumed.
                val block = second as () -> Unit
                if (key.action == KeyEvent.ACTION_DOWN) {
                    if (enabled) {
                        val action = Key(key.keyCode)
                        if (action == Key.DirectionUp ||
                            action == Key.DirectionDown ||
                            action == Key.DirectionLeft ||
                            action == Key.DirectionRight ||
                            action == Key.DirectionCenter ||
                            action == Key.Enter ||
                            action == Key.NumPadEnter ||
                            action == Key.Back) {
                            (first as () -> Unit).invoke()
                        }
                    }
                    if (key.keyCode == KeyEvent.KEYCODE_MENU) {
                        state.value = true
                        block.invoke()
                        return true
                    }
                    // A held key reports a long press or repeats; a short tap of select reaches
                    // the final return false unhandled.
                    if (key.isLongPress || key.repeatCount > 0) {
                        if (key.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || key.keyCode == KeyEvent.KEYCODE_ENTER || key.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                            state.value = true
                            block.invoke()
                            return true
                        }
                    }
                }
                // Swallow the release of a select key whose long press was already handled
                if (key.action == KeyEvent.ACTION_UP && state.value) {
                    // Only select keys are swallowed here; state stays true until one of them is
                    // released.
                    if (key.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || key.keyCode == KeyEvent.KEYCODE_ENTER || key.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        state.value = false
                        return true
                    }
                }
                return false
            }
            else -> {
                val key = p1.nativeKeyEvent
                val checker = first as DrawerState
                // In this mode first is a DrawerState and second a FocusManager; nothing happens
                // while the drawer is open or the handler is disabled.
                if (enabled && checker.currentValue == DrawerValue.Closed && p1.type == KeyEventType.KeyDown &&
                    Key(key.keyCode) == Key.DirectionLeft) {
                    val handle = second as FocusManager
                    // The drawer opens only when focus cannot move further left, and the Left
                    // press is consumed either way.
                    if (!handle.moveFocus(FocusDirection.Left)) {
                        state.value = true
                        checker.setValue(DrawerValue.Open)
                    }
                    return true
                }
                return false
            }
        }
    }
}
