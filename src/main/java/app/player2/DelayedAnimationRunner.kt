/*
 * Moves focus after a 120 ms delay. With no tracks it focuses one of three fallback requesters.
 * Otherwise it first scrolls the list to the matching track and then focuses finalAnimator.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedAnimationRunner(
    val enabled: Boolean,
    val tracks: List<TrackInfo>,
    val pager: LazyListState,
    val key: Boolean,
    val instantAnimator: FocusRequester,
    val reverse: Boolean,
    val reverseAnimator: FocusRequester,
    val forwardAnimator: FocusRequester,
    val targetId: Int,
    val finalAnimator: FocusRequester,
) {
    suspend fun run() {
        if (!enabled) {
            return
        }
        if (tracks.isEmpty()) {
            delay(120L)
            // key takes precedence over reverse; forwardAnimator is used only when both are false.
            val animator = if (key) {
                instantAnimator
            } else if (reverse) {
                reverseAnimator
            } else {
                forwardAnimator
            }
            runCatching { animator.requestFocus() }
        } else {
            // Scroll to the selected track (or the first one) before focusing the list.
            val indexOfFirst = tracks.indexOfFirst { it.index == targetId }.takeIf { it >= 0 } ?: 0
            // Matches on TrackInfo.index, not list position. With targetId 7 and indices [3, 7]
            // the list scrolls to 1. An unmatched 9 gives -1 and falls back to 0.
            pager.scrollToItem(indexOfFirst, 0)
            delay(120L)
            runCatching { finalAnimator.requestFocus() }
        }
    }
}
