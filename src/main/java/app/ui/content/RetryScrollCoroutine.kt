/*
 * Moves focus to targetIndex and records it in scrollState only after a request succeeds.
 */
package app.ui.content

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

// Requests focus on the target index, trying on up to three frames.
suspend fun retryScroll(
    targetIndex: Int,
    items: List<*>,
    scrollState: MutableIntState,
    deferreds: List<FocusRequester>
) {
    // Out of range, including an empty list, marks no position with -1.
    if (targetIndex !in items.indices) {
        scrollState.intValue = -1
        return
    }
    // Already at the target, so no frames are spent.
    if (scrollState.intValue == targetIndex) {
        return
    }
    var attempt = 0
    var settled = false
    while (attempt < 3 && !settled) {
        withFrameNanos { }
        val result = runCatching { deferreds[targetIndex].requestFocus() }
        if (result.isSuccess) {
            settled = true
        } else {
            attempt += 1
        }
    }
    // After three failed frames scrollState keeps its previous value.
    if (settled) {
        scrollState.intValue = targetIndex
    }
}
