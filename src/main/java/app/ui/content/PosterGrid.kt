/*
 * Lays out preview posters in a lazy vertical grid, each drawn by PosterCard with the shared card
 * style and with backdrop expansion and trailer preview turned off. The caller sets the columns,
 * one spacing used for both rows and columns, the keys, and the focus, click and long-press
 * callbacks, which are bound to each item.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import com.sysalin.tv.domain.model.MetaPreview

/**
 * [items] as a grid of poster cards ([PosterCardDefaults.cardStyle]) in [columns], [spacing]
 * apart; [key] gives each card's key. The first card carries [focusRequester] when there is one.
 */
@Composable
fun PosterGrid(
    items: List<MetaPreview>,
    columns: GridCells,
    spacing: Dp,
    showLabels: Boolean,
    focusRequester: FocusRequester?,
    key: (Int, MetaPreview) -> Any,
    onFocus: (MetaPreview) -> Unit,
    onClick: (MetaPreview) -> Unit,
    onLongClick: (MetaPreview) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // The caller's key function gets the index and the item and must give unique keys. The
        // requester goes only to the card at index 0, so an empty list leaves it attached to
        // nothing.
        itemsIndexed(items, key = key) { index, item ->
            PosterCard(
                preview = item,
                modifier = Modifier,
                focusRequester = if (index == 0) focusRequester else null,
                style = PosterCardDefaults.cardStyle,
                showLabels = showLabels,
                backdropExpandEnabled = false,
                backdropExpandDelaySeconds = 0,
                trailerPreviewEnabled = false,
                trailerPreviewMuted = true,
                trailerPreviewUrl = null,
                trailerPreviewAudioUrl = null,
                onRequestTrailerPreview = {},
                showTrailerOverlay = false,
                onFocus = onFocus,
                onLongPress = { onLongClick(item) },
                onClick = { onClick(item) },
            )
        }
    }
}
