/*
 * Focuses the item at rowIndex and records its key, clearing the key when rowIndex is out of
 * range.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.CatalogRow

// Waits two frames, then requests focus on the row's item and remembers its key on success.
internal suspend fun prefetchRow(
    rowIndex: Int,
    row: CatalogRow,
    cache: MutableMap<String, FocusRequester>,
    keyState: MutableState<String?>
) {
    if (rowIndex < 0) {
        keyState.value = null
        return
    }
    if (rowIndex >= row.items.size) {
        keyState.value = null
        return
    }
    val item = row.items[rowIndex]
    val newKey = RowKeys.build(row, rowIndex, item)
    // An equal key means this item was already focused, so no request is repeated.
    if (keyState.value == newKey) {
        return
    }
    var cached = cache[newKey]
    if (cached == null) {
        cached = FocusRequester()
        cache[newKey] = cached
    }
    repeat(2) {
        withFrameNanos { }
    }
    // A failed request leaves keyState unchanged, so a later call for the same key tries again.
    val result = runCatching { cached.requestFocus() }
    if (result.isSuccess) {
        keyState.value = newKey
    }
}
