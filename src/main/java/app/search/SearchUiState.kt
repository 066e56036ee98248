package app.search

import com.sysalin.tv.domain.model.CatalogRow

/**
 * State of the search screen: the typed query, one result row per searched catalog, and whether
 * a search is still running.
 */
data class SearchUiState(
    val query: String = "",
    val catalogResults: List<CatalogRow> = emptyList(),
    val isSearching: Boolean = false
)
