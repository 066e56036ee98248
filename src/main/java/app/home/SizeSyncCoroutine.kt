/*
 * Restores a saved vertical scroll position onto a lazy list when it differs from where the list
 * is now.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun sizeSyncCoroutine(
    focusState: HomeScreenFocusState,
    lazyListState: LazyListState
) {
    val idx = focusState.verticalScrollIndex
    val offset = focusState.verticalScrollOffset
    val currentIndex = lazyListState.firstVisibleItemIndex
    val currentOffset = lazyListState.firstVisibleItemScrollOffset
    if (currentIndex != idx || currentOffset != offset) {
        // A saved position of index 0 and offset 0 is never applied.
        if (idx > 0 || offset > 0) {
            lazyListState.scrollToItem(idx, offset)
        }
    }
}
