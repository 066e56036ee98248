/*
 * Consumes held-key repeats that arrive too fast. The time of the last accepted repeat is kept in
 * slot 0 of a caller-supplied array, so the window spans separate invocations.
 */
package app.home

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

// Drops held-key repeats that arrive within 80 ms of the last one let through.
class KeyRepeatFilter(
    val stopRepeat: LongArray,
    val state: Int,
) : Function1<ComposeKeyEvent, Boolean> {

    /**
     * Returns true to consume the event. Presses with repeatCount 0 and non-down actions always
     * pass through with false.
     */
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        // Both state values run the same check.
        when (state) {
            0 -> {
                val nativeKeyEvent = keyEvent.nativeKeyEvent
                if (nativeKeyEvent.action == KeyEvent.ACTION_DOWN && nativeKeyEvent.repeatCount > 0) {
                    val now = System.currentTimeMillis()
                    // Example: if the last repeat was accepted at 1000 ms, a repeat at 1050 is
                    // consumed, while one at 1090 passes and becomes the new reference.
                    if (now - stopRepeat[0] < 80L) {
                        return true
                    }
                    stopRepeat[0] = now
                }
                return false
            }
            else -> {
                val nativeKeyEvent = keyEvent.nativeKeyEvent
                if (nativeKeyEvent.action == KeyEvent.ACTION_DOWN && nativeKeyEvent.repeatCount > 0) {
                    val now = System.currentTimeMillis()
                    if (now - stopRepeat[0] < 80L) {
                        return true
                    }
                    stopRepeat[0] = now
                }
                return false
            }
        }
    }
}
