package app.home

import androidx.compose.ui.focus.FocusRequester as ConnectionGuard

/**
 * Caches kept while building the home rows, keyed by string.
 * Per-item states are created lazily for each row and item key.
 */
class RowItemCache {
    val rowCache = LinkedHashMap<String, Any>()
    val itemStatesByRow = LinkedHashMap<String, MutableMap<String, ConnectionGuard>>()
    val itemCache = LinkedHashMap<String, Any>()
    val pendingItems = LinkedHashMap<String, Any>()

    /**
     * The row map and the item's ConnectionGuard are created on first request. Later calls return
     * the same instance.
     */
    fun getItemState(rowKey: String, itemKey: String): ConnectionGuard {
        return itemStatesByRow
            .getOrPut(rowKey) { mutableMapOf() }
            .getOrPut(itemKey) { ConnectionGuard() }
    }
}
