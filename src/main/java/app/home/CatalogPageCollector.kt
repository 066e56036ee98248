package app.home

import app.coroutines.ApiResult
import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import com.sysalin.tv.domain.model.CatalogRow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Receives the next page of one home catalog row (OnLoadMoreCatalog): the page's items are added
 * after the row's own, an item already shown keeping its place; success or failure, the row stops
 * loading and leaves the loading set. Loading changes nothing.
 */
class CatalogPageCollector(
    private val row: CatalogRow,
    private val viewModel: HomeViewModel,
    private val key: String
) : FlowCollector<ApiResult<CatalogRow>> {
    override suspend fun emit(value: ApiResult<CatalogRow>) {
        when (value) {
            Loading -> return
            is Success -> {
                val page = value.data
                viewModel.catalogRowsByKey[key] = row.copy(
                    items = (row.items + page.items).distinctBy { it.id },
                    isLoading = false,
                    hasMore = page.hasMore,
                    currentPage = page.currentPage
                )
            }
            is Error -> viewModel.catalogRowsByKey[key] = row.copy(isLoading = false)
        }
        viewModel._catalogsLoading.update { it - key }
        viewModel.refreshHome()
    }
}
