/*
 * Fills a lazy row from a catalog row. The item count comes from row.items, and each item is
 * rendered by a CatalogRowItem built from nearly all captured fields and wrapped through
 * composableAs. A trailing card is added for long rows. posterRenderState and onFocus reach only
 * that trailing card, while layoutState and rowState feed both.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import app.compose.composableAs

/** LazyRow content of a catalog row: one item per preview, plus a "see all" item for long rows. */
class CatalogRowContent(
    val row: CatalogRow,
    val watched: Map<String, Boolean>,
    val progressMap: Map<String, Float>,
    val onItemClick: (MetaPreview) -> Unit,
    val rowState: Modifier,
    val posterMap: Map<String, Any?>,
    val layoutState: PosterCardStyle,
    val showTitles: Boolean,
    val showRatings: Boolean,
    val columns: Int,
    val focusable: Boolean,
    val compact: Boolean,
    val onLongPress: (MetaPreview) -> Unit,
    val focusedItem: MutableState<Any?>,
    val scrollState: MutableState<Int>,
    val onRowAction: (Int, String) -> Unit,
    val onItemAction: (ContentType, String, String) -> Unit,
    val rowAnimation: MutableIntState,
    val posterRenderState: RoundedCornerShape,
    val onFocus: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val items = row.items
        // One CatalogRowItem instance serves every index, and CatalogItemKey supplies the key for
        // each index.
        scope.items(items.size, key = CatalogItemKey(row, 0), itemContent = composableAs(
            CatalogRowItem(
                items,
                watched,
                progressMap,
                onItemClick,
                rowState,
                posterMap,
                layoutState,
                showTitles,
                showRatings,
                columns,
                focusable,
                compact,
                onLongPress,
                focusedItem,
                scrollState,
                onRowAction,
                row,
                onItemAction,
                rowAnimation,
            )
        ))
        // Rows with fewer than 15 previews get no trailing card; a row of exactly 15 gets one.
        if (row.items.size >= 15) {
            val type = row.type
            val catalogId = row.catalogId
            // The key joins type and catalog id, so type movie with catalog top gives
            // movie_top_see_all, and rows with a different type and catalog id pair get different
            // keys.
            val key = "${type}_${catalogId}_see_all"
            scope.item(key = key) {
                SeeAllCard(layoutState, rowState, posterRenderState, onFocus)
            }
        }
    }
}
