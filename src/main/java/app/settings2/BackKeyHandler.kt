/*
 * On a left-arrow key-down, tries to move focus left; if nothing lies that way, it collapses the
 * expanded state and focuses the requester mapped to the current route, or fallbackAction when
 * that fails. Every left-arrow key-down is reported as consumed, and all other events return
 * false.
 */
package app.settings2

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

class BackKeyHandler(
    val navigator: androidx.compose.ui.focus.FocusManager,
    val destinations: Map<SettingsTab?, androidx.compose.ui.focus.FocusRequester>,
    val expandedState: androidx.compose.runtime.MutableState<Any?>,
    val currentRouteState: androidx.compose.runtime.MutableState<Any?>,
    val fallbackAction: androidx.compose.ui.focus.FocusRequester
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        var handled = false
        if (event.type == KeyEventType.KeyDown && Key(keyEvent.keyCode) == Key.DirectionLeft) {
            if (!navigator.moveFocus(FocusDirection.Left)) {
                expandedState.value = false
                // Try the current route's target first, then fall back
                val destination = destinations[currentRouteState.value as SettingsTab?]
                // A null route looks up the null key; a missing entry leaves handled false so the
                // fallback runs.
                if (destination != null) {
                    // A requestFocus that throws counts as unhandled, so the fallback still gets a
                    // try.
                    handled = runCatching { destination.requestFocus() }.isSuccess
                }
                if (!handled) {
                    runCatching { fallbackAction.requestFocus() }
                }
            }
            // Set after both paths, so a successful left move is consumed too.
            handled = true
        }
        return handled
    }
}
