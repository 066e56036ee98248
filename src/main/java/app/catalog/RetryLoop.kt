/*
 * Retries a catalog load when enabled: it ends an active search, resetting resolvedRetryTitle to
 * -1, or else calls refreshRow. For a valid selected row it first requests focus, waits two
 * frames, then requests again.
 */
package app.catalog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

suspend fun retryCatalog(
    enabled: Boolean,
    selectedCatalogRowState: Int,
    rowCount: Int,
    refreshRow: () -> Unit,
    focusRequester: FocusRequester,
    isSearching: MutableState<Boolean>,
    resolvedRetryTitle: MutableState<Int>
) {
    if (!enabled) return
    // An out-of-range selection, including any index when rowCount is zero, skips the focus steps.
    if (selectedCatalogRowState !in 0 until rowCount) {
        if (isSearching.value) {
            isSearching.value = false
            resolvedRetryTitle.value = -1
        } else {
            refreshRow()
        }
        return
    }

    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
    }
    // Wait two frames before requesting focus again
    repeat(2) {
        withFrameNanos { }
    }
    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
    }

    if (isSearching.value) {
        isSearching.value = false
        resolvedRetryTitle.value = -1
    } else {
        refreshRow()
    }
}
