/*
 * Merges catalog row results into the DiscoverViewModel's UI state, either appending a page to
 * what is shown or replacing it on refresh. Items are keyed by apiType and id for de-duplication
 * and can be filtered by release date. The result is split into a shown list, capped at a page
 * size, and a pendingKeys overflow. The next append puts that overflow back in front of the new
 * page. The hasSearchedRows flag raises the cap and is cleared after every error or success.
 */
package app.catalog

import app.coroutines.ApiResult
import app.coroutines.Loading as CatalogIdle
import app.coroutines.Error as CatalogRefreshing
import app.coroutines.Success
import app.release.ReleaseDateFilter
import com.sysalin.tv.domain.model.CatalogRow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.time.LocalDate

class CatalogRowCollector(
    private val isRefresh: Boolean,
    private val state: DiscoverViewModel,
    private val minPageSize: Int,
    private val pageIndex: Int
) : FlowCollector<ApiResult<CatalogRow>> {

    override suspend fun emit(result: ApiResult<CatalogRow>) {
        when (result) {
            CatalogIdle -> Unit
            is CatalogRefreshing -> {
                state.hasSearchedRows = false
                state._uiState.update { current ->
                    current.copy(
                        isLoading = false,
                        isPaging = false,
                        canLoadMore = false
                    )
                }
            }

            is Success -> {
                val row = result.data
                val incomingItems = row.items
                val previousItems = if (isRefresh) {
                    emptyList()
                } else {
                    // Overflow from the previous emit counts as already seen and goes before the
                    // new page, so the earlier order is kept.
                    state._uiState.value.items + state._uiState.value.pendingKeys
                }
                val previousKeys = previousItems.mapTo(mutableSetOf()) { "${it.apiType}:${it.id}" }
                // On refresh previousKeys is empty, so this is true whenever the page has any
                // item; on append it is false when every incoming item is already shown or
                // pending.
                val hasNewItems = incomingItems.any { "${it.apiType}:${it.id}" !in previousKeys }
                val combinedItems = if (isRefresh) incomingItems else previousItems + incomingItems
                val deduped = combinedItems.distinctBy { "${it.apiType}:${it.id}" }
                val filtered = if (state.useDateFilter) {
                    val today = LocalDate.now()
                    deduped.filterNot { item -> ReleaseDateFilter.isReleasedAfter(item, today) }
                } else {
                    deduped
                }
                val allowEvenBelowMinPage = !isRefresh && state.hasSearchedRows
                // Shown rows never drop below 100 items; a pending search adds 50 more
                val effectiveMinPageSize = if (isRefresh) {
                    100
                } else {
                    (if (allowEvenBelowMinPage) minPageSize + 50 else minPageSize).coerceAtLeast(100)
                }
                val mergedItems = filtered.take(effectiveMinPageSize)
                // With 130 filtered items and a cap of 100, 100 are shown and 30 wait in
                // pendingKeys.
                val remainingItems = filtered.drop(effectiveMinPageSize)
                val resetPagination = isRefresh || hasNewItems
                // A page that brings nothing new stops further loading and leaves discoverPage
                // unchanged.
                val nextHasMore = if (resetPagination) {
                    row.hasMore
                } else {
                    false
                }

                state._uiState.update { current ->
                    current.copy(
                        isLoading = false,
                        isPaging = false,
                        items = mergedItems,
                        pendingKeys = remainingItems,
                        canLoadMore = nextHasMore,
                        discoverPage = if (resetPagination) pageIndex else current.discoverPage
                    )
                }
                state.hasSearchedRows = false
            }
        }
    }
}
