/*
 * Builds the lazy-list item lambda that draws the continue watching row from the home UI state. It
 * picks which card index should request focus and wraps the incoming callbacks in remembered
 * lambdas, each keyed on the callback it calls. It then passes everything to ContinueWatchingRow
 * by position. The index-based focus callback looks the item up in the same list that was handed
 * to the row.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.content.ContinueWatchingRow
import app.home.ContinueWatchingItem2 as ContinueWatchingItem

/**
 * Content of the continue watching item in the home list.
 */
internal fun continueWatchingItemContent(
    uiState: HomeUiState,
    focusState: HomeScreenFocusState,
    focusFirstItem: Boolean,
    focusSuppressed: Boolean,
    onContinueWatchingClick: (ContinueWatchingItem) -> Unit,
    onNavigateToDetail: (String, String, String) -> Unit,
    onRemoveContinueWatching: (String, Int?, Int?, Boolean) -> Unit,
    onPlayContinueWatching: (ContinueWatchingItem) -> Unit,
    showProgress: Boolean,
    onSwitchVersions: (ContinueWatchingItem) -> Unit,
    focusHandler: ContinueWatchingFocusHandler
): @Composable LazyItemScope.() -> Unit = {
    val items = uiState.continueWatchingItems
    // A saved focus on this row wins; otherwise the first card takes focus only when asked to
    val focusedItemIndex = if (focusState.hasSavedFocus && focusState.focusedRowIndex == -1) {
        // A focusedRowIndex of -1 marks the saved focus as belonging to this row, so the saved
        // card index is restored. For example, a saved index of 3 focuses the fourth card.
        focusState.focusedItemIndex
    } else if (!focusFirstItem || focusSuppressed) {
        -1
    } else {
        // Index 0 targets the first card, while the -1 branch above asks no card to take focus.
        0
    }

    // Use stable callbacks to prevent infinite recomposition
    val onItemClick = remember(onContinueWatchingClick) {
        { item: ContinueWatchingItem -> onContinueWatchingClick(item) }
    }
    val onItemDetails = remember(onNavigateToDetail) {
        { item: ContinueWatchingItem -> onNavigateToDetail(item.contentId, item.contentType, item.name) }
    }
    val onItemRemove = remember(onRemoveContinueWatching) {
        { item: ContinueWatchingItem ->
            onRemoveContinueWatching(item.contentId, item.season, item.episode, item.isNextUp)
        }
    }
    val onItemFocused = remember(focusHandler) {
        { item: ContinueWatchingItem -> focusHandler.onItemFocused(item) }
    }

    ContinueWatchingRow(
        items,
        onItemClick,
        onItemDetails,
        onItemRemove,
        onPlayContinueWatching,
        showProgress,
        onSwitchVersions,
        Modifier,
        focusedItemIndex,
        { index: Int -> onItemFocused(items[index]) },
        uiState.posterLabelsEnabled
    )
}
