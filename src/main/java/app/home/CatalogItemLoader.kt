/*
 * Moves focus to one item of a carousel row and calls onDone only when a focus request completes
 * without throwing. Up to 20 attempts target the start item, one frame apart, and the list is
 * scrolled to that item once; if all fail, the first visible item is tried as a last resort.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState as z
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.coroutineContext

internal suspend fun CatalogItemLoader(
    catalogId: String,
    catalog: HeroCarouselRow,
    startIndex: Int?,
    resolver: RowItemCache,
    repository: z,
    onDone: () -> Unit
) {
    val rowKey = catalog.key
    val items = catalog.items
    if (catalogId != rowKey) return
    // Clamped to the row's range: startIndex 9 with 4 items gives 3, and null gives 0; an empty
    // row also gives 0, so the next line returns.
    val index = (startIndex ?: 0).coerceIn(0, (items.size - 1).coerceAtLeast(0))
    val itemKey = items.getOrNull(index)?.key ?: return
    val handleResolve = resolver.getItemState(rowKey, itemKey)
    var resolved = false
    var scrolled = false
    for (attempt in 0 until 20) {
        resolved = runCatching {
            handleResolve.requestFocus()
        }.isSuccess
        if (resolved) break
        // Scroll the item into view once, then wait a frame before retrying.
        if (!scrolled) {
            scrolled = true
            runCatching { repository.scrollToItem(index, 0) }
        }
        withFrameNanos { }
    }
    if (!resolved) {
        val firstVisibleKey = repository.firstVisibleItemIndex
        val fallbackIndex = firstVisibleKey.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        val fallbackKey = items.getOrNull(fallbackIndex)?.key
        resolved = runCatching {
            if (fallbackKey != null) {
                val fallbackRequester = resolver.getItemState(rowKey, fallbackKey)
                fallbackRequester.requestFocus()
            }
        }.isSuccess
    }
    if (resolved) onDone()
}
