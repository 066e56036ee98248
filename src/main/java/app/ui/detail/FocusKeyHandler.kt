/*
 * Acts as a lambda for either focus properties or key events, chosen by mode. Mode 0 makes
 * focusRequester, or FocusRequester.Default when it is null, the target for moving down. Any other
 * mode requests focus on focusRequester for a D-pad down press and returns true even if the
 * request throws; it returns false for other keys or a null requester.
 */
package app.ui.detail

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.animation.AnimatedContentScope as AnimatedScope

class FocusKeyHandler(val focusRequester: FocusRequester?, val mode: Int) : (Any?) -> Any {

    /**
     * The scope argument is unused, and this constructor always yields mode 1.
     */
    constructor(focusRequester: FocusRequester?, scope: AnimatedScope) : this(focusRequester, 1)

    override fun invoke(arg: Any?): Any {
        var handled = false
        return when (mode) {
            0 -> {
                val properties = arg as FocusProperties
                properties.down = focusRequester ?: FocusRequester.Default
                Unit
            }
            1 -> {
                val event = (arg as KeyEvent).nativeKeyEvent
                // D-pad down on key press moves focus to the requester
                if (focusRequester != null && event.action == 0 && event.keyCode == 20) {
                    runCatching { focusRequester!!.requestFocus() }
                    handled = true
                }
                handled
            }
            else -> {
                val event = (arg as KeyEvent).nativeKeyEvent
                if (focusRequester != null && event.action == 0 && event.keyCode == 20) {
                    try {
                        focusRequester.requestFocus()
                    } catch (e: Exception) {
                        // A failed focus request still consumes the key
                    }
                    handled = true
                }
                handled
            }
        }
    }
}
