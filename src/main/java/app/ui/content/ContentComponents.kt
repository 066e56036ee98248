/*
 * Draws two content pieces from explicit composer arguments: an addon status chip that hands off
 * to FilterEntry, and a catalog row of poster cards with an optional header and a see-all button.
 * Each entry point passes its body and the given composer to invokeComposable. Each one also
 * settles its modifier before drawing. The row draws every item with PosterCard, with trailer and
 * backdrop features turned off.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/** Content pieces in the compiled form their restart lambdas call (ThemeChipContent, CatalogRowContent2). */
object ContentComponents {

    /**
     * Tests bit index of defaults. The infix and binds before !=, so defaults 32 with index 5
     * gives 32 and 32, which is non-zero, so true.
     */
    private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

    /**
     * One addon's chip of the stream page's addon row ([FilterEntry]): [label], marked while
     * [state] is loading ([loading] too) or failed.
     */
    @JvmStatic
    fun AddonStatusItem(
        label: String,
        selected: Boolean,
        state: AddonFetchState,
        loading: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // When bit 5 of defaults is set, the caller's modifier is dropped for a plain Modifier;
        // otherwise a null modifier also falls back to Modifier. FilterEntry marks the label:
        // loading or a LOADING status adds an ellipsis, and an ERROR status adds an exclamation
        // mark.
        FilterEntry(label, selected, state.status, loading, onClick, if (isDefault(defaults, 5)) Modifier else modifier ?: Modifier)
    }

    /**
     * One catalog row: its name (when [showHeader]) over its posters in [style], titles shown when
     * [showTitles]; the card at [focusedItemIndex] carries [focusRequester], and while the row
     * [hasMore] a last button calls [onSeeAll] with the row. The other arguments are carried by
     * the call but not used by the row.
     */
    @JvmStatic
    fun CatalogRowSection(
        row: CatalogRow,
        cardContent: Any?,
        onClick: (() -> Unit)?,
        style: PosterCardStyle,
        showHeader: Boolean,
        showTitles: Boolean,
        isFocusedRow: Boolean,
        isLoading: Boolean,
        rowIndex: Int,
        hasMore: Boolean,
        isVisible: Boolean,
        focusStates: Map<*, *>?,
        itemStates: Map<*, *>?,
        onItemClick: (MetaPreview) -> Unit,
        onItemFocus: (MetaPreview) -> Unit,
        onItemLongPress: (MetaPreview) -> Unit,
        onItemAction: Any?,
        modifier: Modifier?,
        compact: Boolean,
        focusedItemIndex: Int,
        onSeeAll: (CatalogRow) -> Unit,
        focusRequester: FocusRequester?,
        listState: LazyListState?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        Column(modifier ?: Modifier) {
            if (showHeader) {
                // The 48 dp start padding matches the row's horizontal content padding, so the
                // name lines up with the first poster at rest.
                Text(
                    row.catalogName,
                    modifier = Modifier.padding(start = 48.dp, bottom = 16.dp),
                    color = AppColors.textPrimary,
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            // Without a caller's list state, a remembered one is made here, so the scroll position
            // lasts across recompositions but the caller cannot read it.
            LazyRow(
                state = listState ?: rememberLazyListState(),
                contentPadding = PaddingValues(horizontal = 48.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Keys join id and index, so a row listing the same id twice still gets distinct
                // keys: id a at indexes 0 and 3 gives a_0 and a_3. Only the card whose index
                // equals focusedItemIndex gets the focus requester, so an index outside the row
                // leaves every card without one.
                itemsIndexed(row.items, key = { index, item -> "${item.id}_$index" }) { index, item ->
                    PosterCard(
                        preview = item,
                        modifier = Modifier,
                        focusRequester = if (index == focusedItemIndex) focusRequester else null,
                        style = style,
                        showLabels = showTitles,
                        backdropExpandEnabled = false,
                        backdropExpandDelaySeconds = 0,
                        trailerPreviewEnabled = false,
                        trailerPreviewMuted = true,
                        trailerPreviewUrl = null,
                        trailerPreviewAudioUrl = null,
                        onRequestTrailerPreview = {},
                        showTrailerOverlay = false,
                        onFocus = onItemFocus,
                        onLongPress = { onItemLongPress(item) },
                        onClick = { onItemClick(item) },
                    )
                }
                if (hasMore) {
                    // This key cannot collide with a card key, since a card key always ends in an
                    // underscore followed by digits.
                    item(key = "see_all") {
                        Button(onClick = { onSeeAll(row) }) { Text(stringResource(R.string.action_see_all)) }
                    }
                }
            }
        }
    }
}
