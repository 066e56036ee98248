package app.catalog

import app.coroutines.Loading
import app.coroutines.Success
import com.sysalin.tv.domain.model.CatalogRow
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * Runs [query] on every catalog that takes the `search` extra, all at once; the rows come back
 * in the catalogs' order, one per catalog that found something.
 */
internal suspend fun DiscoverViewModel.searchCatalogRows(query: String): List<CatalogRow> = coroutineScope {
    _uiState.value.searchableCatalogs.map { (addon, catalog) ->
        async {
            val result = catalogRepository.loadCatalog(
                addon.baseUrl, addon.id, addon.displayName, catalog.id, catalog.name, catalog.apiType, 0, 100, false,
                mapOf("search" to query)
            ).first { it !is Loading }
            (result as? Success)?.data?.takeIf { it.items.isNotEmpty() }
        }
    }.awaitAll().filterNotNull()
}

/**
 * Title suggestions while typing: the distinct names the first searchable catalog finds for
 * [query], at most eight.
 */
internal suspend fun DiscoverViewModel.searchSuggestions(query: String): List<String> {
    val (addon, catalog) = _uiState.value.searchableCatalogs.firstOrNull() ?: return emptyList()
    val result = catalogRepository.loadCatalog(
        addon.baseUrl, addon.id, addon.displayName, catalog.id, catalog.name, catalog.apiType, 0, 100, false,
        mapOf("search" to query)
    ).first { it !is Loading }
    if (result !is Success) return emptyList()
    return result.data.items.map { it.name }.distinct().take(8)
}
