/*
 * Builds item renderers for lazy lists and grids. Each of the four factories takes a backing list
 * plus shared state holders and returns a composable that looks up the element at the given index
 * and draws one card or row. Click and focus lambdas are wrapped in remember keyed on their
 * inputs, so the same instance is reused until an input changes. Shared MutableState values and
 * mutable maps carry focus, selection and scroll position between items and back to the caller.
 * Every index must be inside its list, because items[index] throws otherwise.
 */
package app.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import cards.CardStyle
import cards.CatalogRowSection
import cards.PosterCard
import app.catalog.CatalogUiState
import catalog.itemKey
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import entries.EntryCard
import entries.ListEntry
import settings.LayoutSettings
import shelf.ShelfSection
import shelfui.ShelfRow

/**
 * The flagged marker is looked up in uiState's itemFlags under itemKey(id, apiType), and `== true`
 * turns a missing entry into not flagged. Focusing a card writes its index into focusedIndex, so
 * on the next recomposition the requester moves to that card. For example, focusing item 5 sets
 * focusedIndex to 5, and from then on only index 5 gets focusRequester.
 */
fun catalogGridItemContent(
    items: List<MetaPreview>,
    focusRequester: FocusRequester,
    onItemClick: (String, String, CatalogRow) -> Unit,
    row: CatalogRow,
    cardStyle: CardStyle,
    focusedIndex: MutableState<Int>,
    uiState: MutableState<CatalogUiState>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val preview = items[index]
    val isFlagged = uiState.value.itemFlags[itemKey(preview.id, preview.apiType)] == true
    val showLabels = uiState.value.showLabels
    // Only the item at the remembered index receives the focus requester
    val requester = if (index == focusedIndex.value) focusRequester else null
    val onClick = remember(onItemClick, preview, row) {
        { onItemClick(preview.id, preview.apiType, row) }
    }
    val onFocused = remember(focusedIndex, index) {
        { focusedIndex.value = index }
    }
    PosterCard(
        item = preview,
        onClick = onClick,
        style = cardStyle,
        showLabels = showLabels,
        isFlagged = isFlagged,
        focusRequester = requester,
        onFocused = onFocused,
    )
}

/**
 * Each card's requester is looked up by entry.key and is null when the map has no such key;
 * previousFocus and nextFocus go unchanged to every card.
 */
fun entryListItemContent(
    entries: List<ListEntry>,
    focusRequesters: Map<String, FocusRequester>,
    previousFocus: FocusRequester,
    nextFocus: FocusRequester,
    onEntryClick: (ListEntry) -> Unit,
    onEntryAction: (ListEntry) -> Unit,
    onEntryChanged: (ListEntry) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entry = entries[index]
    val requester = focusRequesters[entry.key]
    val onClick = remember(onEntryClick, entry) {
        { onEntryClick(entry) }
    }
    val onLongClick = remember(entry, onEntryAction, onEntryChanged) {
        {
            // A long click runs the action first and then reports the same entry through
            // onEntryChanged, always in that order.
            onEntryAction(entry)
            onEntryChanged(entry)
        }
    }
    EntryCard(entry, requester, previousFocus, nextFocus, onClick, onLongClick)
}

/**
 * The show flags are read from layoutSettings during composition, so a settings change recomposes
 * the rows. The focus callbacks come wrapped in State and are read through .value at call time, so
 * the remembered lambda calls the newest callbacks without being rebuilt. When the section reports
 * its initial focus consumed, focusFirstRow is cleared and row 0 then gets -1; the Int argument is
 * ignored.
 */
fun catalogRowsItemContent(
    rows: List<CatalogRow>,
    onItemClick: (String, String, CatalogRow) -> Unit,
    onRowClick: (CatalogRow, String?, String?) -> Unit,
    latestOnItemFocused: State<(MetaPreview) -> Unit>,
    latestOnFocusChanged: State<(MetaPreview) -> Unit>,
    layoutSettings: MutableState<LayoutSettings>,
    focusFirstRow: MutableState<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = rows[index]
    val showTitle = layoutSettings.value.showTitle
    val showSubtitle = layoutSettings.value.showSubtitle
    val showBadges = layoutSettings.value.showBadges
    // Only the first row asks for initial focus, and only while the flag is set
    val initialFocusIndex = if (focusFirstRow.value && index == 0) 0 else -1
    val itemClick = remember(onItemClick) {
        { id: String, type: String, itemRow: CatalogRow -> onItemClick(id, type, itemRow) }
    }
    val rowClick = remember(onRowClick, row) {
        { onRowClick(row, null, null) }
    }
    val itemFocused = remember(latestOnItemFocused, latestOnFocusChanged) {
        { item: MetaPreview ->
            latestOnItemFocused.value(item)
            // Both callbacks get the same item, the item-focused one first.
            latestOnFocusChanged.value(item)
        }
    }
    val focusConsumed = remember {
        { _: Int -> focusFirstRow.value = false }
    }
    CatalogRowSection(
        row = row,
        onItemClick = itemClick,
        onRowClick = rowClick,
        showTitle = showTitle,
        showSubtitle = showSubtitle,
        showBadges = showBadges,
        onItemFocused = itemFocused,
        initialFocusIndex = initialFocusIndex,
        onInitialFocusConsumed = focusConsumed,
    )
}

/**
 * Each shelf is keyed as "sourceId_categoryId", so source "a" with category "b" gives "a_b". The
 * saved first index for that key, or 0 if none, seeds a new LazyListState with offset 0. Every
 * index that ShelfRow reports through onScrollIndexChanged overwrites that saved entry, so the
 * position survives for the key. A selection passes selectedKey's value as read at click time, not
 * the one captured during composition.
 */
fun shelfItemContent(
    shelves: List<ShelfSection>,
    savedIndices: MutableMap<String, Int>,
    listStates: MutableMap<String, LazyListState>,
    selectedKey: MutableState<String?>,
    onItemClick: (String, String, String?) -> Unit,
    onItemFocused: (MetaPreview, Int) -> Unit,
    focusedRow: IntState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val shelf = shelves[index]
    val key = "${shelf.source.id}_${shelf.category.id}"
    val initialIndex = savedIndices[key] ?: 0
    // One list state per shelf key, created on first use
    val listState = listStates.getOrPut(key) { LazyListState(initialIndex, 0) }
    val selected = selectedKey.value
    val focusedRowIndex = focusedRow.intValue
    val onClearSelection = remember(selectedKey) {
        { selectedKey.value = null }
    }
    val onScrollIndexChanged = remember(key) {
        { firstIndex: Int -> savedIndices[key] = firstIndex }
    }
    val onItemSelected = remember(selectedKey, onItemClick) {
        { preview: MetaPreview -> onItemClick(preview.id, preview.apiType, selectedKey.value) }
    }
    ShelfRow(
        shelf,
        initialIndex,
        listState,
        selected,
        focusedRowIndex,
        onClearSelection,
        onScrollIndexChanged,
        onItemSelected,
        onItemFocused,
    )
}
