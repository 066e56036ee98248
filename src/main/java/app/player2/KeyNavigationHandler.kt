/*
 * Handles D-pad key events for the player in one of two modes chosen by variant. Variants 0 to 2
 * step a selection through an option list with null prepended, using the Any? parameters as an
 * AtomicLong, the list and the current option. Any other variant reads them as a release callback
 * and down and up FocusRequesters. That variant seeks on left/right key-down and runs the callback
 * on left/right release.
 */
package app.player2

import android.os.SystemClock
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import java.util.concurrent.atomic.AtomicLong

// D-pad key handling: the first variants step through a list of options that starts with a null entry,
// the last one seeks on left/right and moves focus on up/down
class KeyNavigationHandler(
    private val lastRepeatOrOnRelease: Any?,
    private val optionsOrDownFocus: Any?,
    private val selectedOrUpFocus: Any?,
    private val onStep: (Any?) -> Unit,
    private val variant: Int
) : (KeyEvent) -> Boolean {
    /**
     * Returns true when the event is consumed. Each branch casts the shared parameters to what its
     * variant expects, so an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: KeyEvent): Boolean {
        when (variant) {
            0 -> {
                val event = p1.nativeKeyEvent
                val lastRepeatAt = lastRepeatOrOnRelease as AtomicLong
                if (event.action != 0) {
                    return false
                }
                // Throttle auto-repeated key presses
                if (event.repeatCount > 0) {
                    // Repeats within 112ms of the last accepted repeat are consumed without
                    // stepping. The timestamp moves only when a repeat passes; the first press,
                    // with repeatCount 0, never updates it.
                    val now = SystemClock.uptimeMillis()
                    if (now - lastRepeatAt.get() < 112L) {
                        return true
                    }
                    lastRepeatAt.set(now)
                }
                val options = listOf<String?>(null) + (optionsOrDownFocus as List<String?>)
                // Example: options [null, "en", "fr"] with "en" selected give index 1, so left
                // picks null and right picks "fr". A selection not in the list gives -1, where
                // left does nothing and right picks null.
                val index = options.indexOf(selectedOrUpFocus as String?)
                val key = Key(event.keyCode)
                if (key == Key.DirectionLeft) {
                    if (index > 0) {
                        onStep(options[index - 1])
                        return true
                    }
                    return false
                }
                if (key == Key.DirectionRight && index < options.lastIndex) {
                    onStep(options[index + 1])
                    return true
                }
                return false
            }
            1 -> {
                val event = p1.nativeKeyEvent
                val lastRepeatAt = lastRepeatOrOnRelease as AtomicLong
                if (event.action != 0) {
                    return false
                }
                // Throttle auto-repeated key presses
                if (event.repeatCount > 0) {
                    val now = SystemClock.uptimeMillis()
                    if (now - lastRepeatAt.get() < 112L) {
                        return true
                    }
                    lastRepeatAt.set(now)
                }
                val options = listOf<String?>(null) + (optionsOrDownFocus as List<String?>)
                val index = options.indexOf(selectedOrUpFocus as String?)
                val key = Key(event.keyCode)
                if (key == Key.DirectionLeft) {
                    if (index > 0) {
                        onStep(options[index - 1])
                        return true
                    }
                    return false
                }
                if (key == Key.DirectionRight && index < options.lastIndex) {
                    onStep(options[index + 1])
                    return true
                }
                return false
            }
            2 -> {
                val event = p1.nativeKeyEvent
                val items = optionsOrDownFocus as List<String?>
                val lastRepeatAt = lastRepeatOrOnRelease as AtomicLong
                if (event.action != 0) {
                    return false
                }
                // Throttle auto-repeated key presses
                if (event.repeatCount > 0) {
                    val now = SystemClock.uptimeMillis()
                    if (now - lastRepeatAt.get() < 112L) {
                        return true
                    }
                    lastRepeatAt.set(now)
                }
                // Unlike variants 0 and 1, an empty list leaves the event unhandled instead of
                // offering only the null entry.
                if (items.isEmpty()) {
                    return false
                }
                val options = listOf<String?>(null) + items
                val index = options.indexOf(selectedOrUpFocus as String?)
                val key = Key(event.keyCode)
                if (key == Key.DirectionLeft) {
                    if (index > 0) {
                        onStep(options[index - 1])
                        return true
                    }
                    return false
                }
                if (key == Key.DirectionRight && index < options.lastIndex) {
                    onStep(options[index + 1])
                    return true
                }
                return false
            }
            else -> {
                val event = p1.nativeKeyEvent
                // Action 1 is a key release; only releases of DPAD_LEFT (21) and DPAD_RIGHT (22)
                // run the release callback.
                if (event.action == 1) {
                    val keyCode = event.keyCode
                    if (keyCode != 21 && keyCode != 22) {
                        return false
                    }
                    (lastRepeatOrOnRelease as () -> Unit)()
                    return true
                }
                if (event.action != 0) {
                    return false
                }
                when (event.keyCode) {
                    19 -> {
                        // A missing target returns false so other handlers can take the event.
                        // Exceptions from requestFocus are dropped, and the event still counts as
                        // handled.
                        val upFocus = selectedOrUpFocus as FocusRequester? ?: return false
                        try {
                            upFocus.requestFocus()
                        } catch (e: Exception) {
                            // Failed focus requests are ignored
                        }
                    }
                    20 -> {
                        val downFocus = optionsOrDownFocus as FocusRequester? ?: return false
                        try {
                            downFocus.requestFocus()
                        } catch (e: Exception) {
                            // Failed focus requests are ignored
                        }
                    }
                    // This branch has no throttle, so every key-down, auto-repeats included,
                    // passes -10000L or 10000L to onStep.
                    21 -> onStep(-10000L)
                    22 -> onStep(10000L)
                    else -> return false
                }
                return true
            }
        }
    }
}
