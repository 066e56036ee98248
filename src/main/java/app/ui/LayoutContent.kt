package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors
import app.ui.content.PosterGrid
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.MetaPreview

/*
 * Layout pieces in the compiled form their restart lambdas call (LabelStyleAction,
 * ContentLayoutAction); the bodies are written from those calls' arguments.
 */

/**
 * [text] at [weight] sp, bold when [bold]: white when [selected] or [active], grey otherwise, dim
 * when not [enabled].
 */
fun labelStyle(
    text: String,
    enabled: Boolean,
    selected: Boolean,
    active: Boolean,
    weight: Float,
    bold: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) {
    Text(
        text = text,
        modifier = modifier,
        color = when {
            !enabled -> AppColors.textTertiary
            selected || active -> AppColors.textPrimary
            else -> AppColors.textSecondary
        },
        fontSize = weight.sp,
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
    )
}

/**
 * [items] as a grid of poster cards, [columnCount] to a row, keyed by [itemKeys] where it has the
 * item's id; [showTitles] shows the titles under the posters. With no items, a retry button calls
 * [onRetry]. [showBadges] and [itemStates] are carried by the call but not used by the cards.
 */
fun contentLayout(
    items: List<MetaPreview>,
    columnCount: Int,
    showTitles: Boolean,
    showBadges: Boolean,
    itemStates: Map<String, *>,
    itemKeys: Map<String, String>,
    onItemClick: (MetaPreview) -> Unit,
    onItemLongClick: (MetaPreview) -> Unit,
    onItemFocus: (MetaPreview) -> Unit,
    onRetry: () -> Unit,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) {
    if (items.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Button(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
        }
        return@invokeComposable
    }
    PosterGrid(
        items = items,
        columns = GridCells.Fixed(columnCount),
        spacing = 12.dp,
        showLabels = showTitles,
        focusRequester = null,
        key = { index, item -> itemKeys[item.id] ?: "${item.id}_$index" },
        onFocus = onItemFocus,
        onClick = onItemClick,
        onLongClick = onItemLongClick,
        modifier = Modifier.fillMaxSize(),
    )
}
