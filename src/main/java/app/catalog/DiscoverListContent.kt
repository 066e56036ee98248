/*
 * Fills a lazy list for the discover screen from the search query and the catalog UI state. The
 * header item always comes first. A hint item follows when the query is short or forced. After
 * that comes exactly one of these: an empty state, a loading placeholder, an error view, the
 * non-empty result rows or an empty-results placeholder. The header, error and row composables get
 * the same mutable states and callbacks passed in here, so they read and update the state the list
 * was built from.
 */
package app.catalog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import app.callbacks3.ErrorStateContent
import app.flow.CatalogComposables
import app.home.SwitchFunction
import app.rows.RowListFunction
import app.search.QueryKeyFunction
import com.taldenor.sysalin.DiscoverEmptyState
import com.sysalin.tv.domain.model.CatalogRow
import s2.k2_2

/**
 * uiState is read again on each invoke, so the branch taken follows its value at the moment the
 * list content is built.
 */
internal class DiscoverListContent(
    private val query: String,
    private val isQueryForced: Boolean,
    private val showHeader: Boolean,
    private val showFilters: Boolean,
    private val scrollState: FocusRequester,
    private val lazyListState: FocusRequester,
    private val onCatalogClick: (String) -> Unit,
    private val onSeeAll: (String) -> Unit,
    private val uiState: MutableState<CatalogUiState>,
    private val onRetry: () -> Unit,
    private val onClear: () -> Unit,
    private val mediaNavigator: k2_2,
    private val searchFocused: MutableState<Boolean>,
    private val selectedCatalogKey: MutableState<Any?>,
    private val pendingCatalogKey: MutableState<Any?>,
    private val viewModel: DiscoverViewModel,
    private val onItemFocus: (Any?, Any?, Any?) -> Unit,
    private val onItemSelect: (Any?, Any?, Any?) -> Unit,
    private val rowFocusState: State<Any?>,
    private val catalogListState: State<Any?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            contentType = null,
            content = composableLambdaInstance(
                key = 1468590970,
                tracked = true,
                block = DiscoverHeaderContent(
                    showHeader = showHeader,
                    showFilters = showFilters,
                    scrollState = scrollState,
                    lazyListState = lazyListState,
                    onCatalogClick = onCatalogClick,
                    onSeeAll = onSeeAll,
                    uiState = uiState,
                    onRetry = onRetry,
                    onClear = onClear,
                    mediaNavigator = mediaNavigator,
                    searchFocused = searchFocused,
                    selectedCatalogKey = selectedCatalogKey,
                    pendingCatalogKey = pendingCatalogKey
                )
            )
        )
        // The hint appears whenever the query is shorter than two characters or is forced. For
        // example, query "a" that is not forced gives header, hint and empty state, while "ab"
        // that is not forced gives no hint.
        if (query.length < 2 || isQueryForced) {
            scope.item(
                contentType = null,
                content = DiscoverPlaceholders.hintContent
            )
        }
        // A short query that is not forced ends here with the empty state. A forced short query
        // skips this branch and goes through the loading, error and result checks below, just like
        // a full query.
        if (query.length < 2 && !isQueryForced) {
            scope.item(
                contentType = null,
                content = composableLambdaInstance(
                    key = 717518706,
                    tracked = true,
                    block = DiscoverEmptyState(
                        uiState = uiState,
                        i = 15
                    )
                )
            )
        } else if (uiState.value.isLoading && uiState.value.searchRows.isEmpty()) {
            // Loading shows only while there are no rows yet. If earlier search rows exist while a
            // new load runs, the last branch keeps listing them.
            scope.item(
                contentType = null,
                content = DiscoverPlaceholders.loadingContent
            )
        } else if (uiState.value.errorMessage != null && uiState.value.searchRows.isEmpty()) {
            // An error message likewise shows only when there are no rows, so existing rows win
            // over both error and loading state.
            scope.item(
                contentType = null,
                content = composableLambdaInstance(
                    key = 971330426,
                    tracked = true,
                    block = ErrorStateContent(
                        viewModel = viewModel,
                        uiState = uiState,
                        i = 15
                    )
                )
            )
        } else {
            val r = uiState.value.searchRows
            // Only rows that actually have items are listed
            if (r.any { row: CatalogRow ->
                    row.items.isNotEmpty()
                }) {
                // The row count, item keys and content types below all use this filtered list, so
                // their indices point at the same rows.
                val rows = r.filter { row: CatalogRow ->
                    row.items.isNotEmpty()
                }
                scope.items(
                    count = rows.size,
                    key = SwitchFunction(
                        factory = QueryKeyFunction(query, 10),
                        rows = rows,
                        i = 17
                    ),
                    contentType = RowListFunction(18, rows),
                    itemContent = composableLambdaInstance(
                        key = 2039820996,
                        tracked = true,
                        block = CatalogComposables(
                            rows = rows,
                            onItemFocus = onItemFocus,
                            onItemSelect = onItemSelect,
                            rowFocus = rowFocusState,
                            rowFocusRequester = catalogListState,
                            uiState = uiState,
                            sortOption = pendingCatalogKey,
                            filterType = 2
                        )
                    )
                )
            } else {
                // Reached when every search row has no items, for example three rows that each
                // hold zero items.
                scope.item(
                    contentType = null,
                    content = DiscoverPlaceholders.emptyContent
                )
            }
        }
    }
}
