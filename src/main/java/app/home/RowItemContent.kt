package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget

/**
 * Content of a catalog row's LazyRow: one poster card per item of the row.
 */
internal fun catalogRowContent(
    row: CatalogRowUiState,
    cardStyle: PosterCardStyle,
    cardWidth: Float,
    cardHeight: Float,
    showTitles: Boolean,
    onItemFocused: (CatalogItem) -> Unit,
    onItemClick: (CatalogItem) -> Unit,
    onItemLongClick: (CatalogItem) -> Unit,
    isRowFocused: Boolean,
    showLabels: Boolean,
    cornerRadius: Float,
    focusedScale: Float,
    borderWidth: Float,
    expandedWidth: Float,
    expandedHeight: Float,
    backdropExpandEnabled: Boolean,
    trailerEnabled: Boolean,
    trailerMuted: Boolean,
    trailerTarget: FocusedPosterTrailerPlaybackTarget?,
    catalogId: String,
    addonId: String,
    rowKey: String,
    onItemExpanded: (CatalogItem) -> Unit,
    onTrailerStarted: (CatalogItem) -> Unit,
    onTrailerEnded: (CatalogItem) -> Unit,
    onNavigateToDetail: (String, String, String) -> Unit,
    onRowFocusLost: () -> Unit,
    onToggleMute: (Boolean) -> Unit,
    onOpenDetails: (String, String, String) -> Unit,
    onItemIndexFocused: (String, Int) -> Unit,
    focusedItemKey: State<String?>
): LazyListScope.() -> Unit = {
    itemsIndexed(row.items, key = { index, item -> "${item.id}_$index" }) { _, item ->
        PosterRowItem(
            item,
            cardStyle,
            row,
            cardWidth,
            cardHeight,
            showTitles,
            onItemFocused,
            onItemClick,
            onItemLongClick,
            isRowFocused,
            showLabels,
            cornerRadius,
            focusedScale,
            borderWidth,
            expandedWidth,
            expandedHeight,
            backdropExpandEnabled,
            trailerEnabled,
            trailerMuted,
            trailerTarget,
            catalogId,
            addonId,
            rowKey,
            onItemExpanded,
            onTrailerStarted,
            onTrailerEnded,
            onNavigateToDetail,
            onRowFocusLost,
            onToggleMute,
            onOpenDetails,
            onItemIndexFocused,
            focusedItemKey
        )
    }
}
