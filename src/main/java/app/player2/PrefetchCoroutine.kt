/*
 * Scrolls the list to a chosen item and then requests focus, doing nothing while the state is
 * loading or has no videos. A non-negative reason is used as the index; otherwise playerView is
 * used, floored at 0. For example, reason -1 with playerView 4 scrolls to 4, and both at -1 scroll
 * to 0.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester as ConnectionGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PrefetchCoroutine(
    val isPreview: PlayerUiState,
    val reason: Int,
    val playerView: Int,
    val request: LazyListState,
    val suspendingLock: ConnectionGuard
) {
    suspend operator fun invoke(viewState: CoroutineScope) {
        val resumeIndex = suspendingLock
        if (isPreview.isLoading) {
            return
        }
        if (isPreview.videos.isEmpty()) {
            return
        }
        val itemCount = if (reason < 0) (if (playerView < 0) 0 else playerView) else reason
        // Failures while scrolling or requesting are ignored.
        runCatching {
            request.scrollToItem(itemCount, scrollOffset = 0)
            // The short pause gives the list time to settle after the scroll before focus is
            // requested.
            delay(32L)
            resumeIndex.requestFocus()
        }
    }
}
