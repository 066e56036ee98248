/*
 * Moves focus to a requester after waiting two frames, in one of two modes. Mode 0 acts only while
 * visibleState is true and the drawer reports Closed, then clears visibleState. Any other mode
 * always waits, then focuses handle if visibleState is true or else fallback, and leaves
 * visibleState as it is.
 */
package app.di

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue

class CacheRetryCoroutine(
    private val mode: Int,
    private val handle: FocusRequester,
    private val visibleState: MutableState<Boolean>,
    private val stateHolder: DrawerState?,
    private val fallback: FocusRequester?,
) {
    suspend fun run() {
        if (mode == 0) {
            if (!visibleState.value) return
            // A null stateHolder also returns here, because null never equals Closed.
            if (stateHolder?.currentValue != DrawerValue.Closed) return
            // wait two frames so the target is laid out before focusing it
            repeat(2) {
                withFrameNanos { }
            }
            // An exception from requestFocus is discarded, so visibleState is still cleared on the
            // next line.
            runCatching { handle.requestFocus() }
            visibleState.value = false
        } else {
            repeat(2) {
                withFrameNanos { }
            }
            runCatching {
                if (visibleState.value) {
                    handle.requestFocus()
                } else {
                    fallback?.requestFocus()
                }
            }
        }
    }
}
