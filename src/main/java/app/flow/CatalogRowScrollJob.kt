/*
 * Scrolls a catalog grid to a stored index and then moves focus there, but only while visibleFlag
 * is set.
 */
package app.flow

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.CatalogRow
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.CatalogRowScrollJob(
    row: CatalogRow?,
    rowState: LazyGridState,
    focusRequester: FocusRequester,
    visibleFlag: MutableState<Boolean>,
    indexState: MutableState<Int>,
) {
    if (!visibleFlag.value) return
    val count = row?.items?.size ?: 0
    if (count == 0) return
    // An index past the end is clamped; for example, 9 with 4 items becomes 3.
    val target = indexState.value.coerceIn(0, count - 1)
    val visible = rowState.layoutInfo.visibleItemsInfo.any { it.index == target }
    if (!visible) {
        rowState.scrollToItem(target)
    }
    // Wait two frames before requesting focus.
    repeat(2) { withFrameNanos { } }
    // If requestFocus throws IllegalStateException, visibleFlag stays true, so the focus request
    // remains pending.
    try {
        focusRequester.requestFocus()
        visibleFlag.value = false
    } catch (e: IllegalStateException) {
        return
    }
}
