package app.catalog

import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.WatchProgress

/**
 * State of the search and discover screens.
 *
 * Search: the typed query and the submitted (trimmed) one, suggestions, one result row per
 * searchable catalog. Discover: the browsable catalogs of the installed addons, the selected
 * type, catalog and genre, the items shown and those held back to be shown 50 at a time, and the
 * paging position. Watched and continue-watching marks come from the watch progress.
 */
data class CatalogUiState(
    val query: String = "",
    val submittedQuery: String = "",
    val suggestions: List<String> = emptyList(),
    val searchRows: List<CatalogRow> = emptyList(),
    val isSearching: Boolean = false,
    val errorMessage: String? = null,
    val isLoading: Boolean = true,
    val isDiscoverLoading: Boolean = false,
    /** Set when the installed addons or layout preferences changed, so the catalogs reload. */
    val needsLoad: Boolean = true,
    val installedAddons: List<Addon> = emptyList(),
    val searchableCatalogs: List<Pair<Addon, CatalogDescriptor>> = emptyList(),
    val availableCatalogs: List<DiscoverCatalog> = emptyList(),
    val selectedType: String? = null,
    val selectedCatalogKey: String? = null,
    val selectedGenre: String? = null,
    val items: List<MetaPreview> = emptyList(),
    /** Items fetched but not yet shown. */
    val pendingKeys: List<MetaPreview> = emptyList(),
    /** The fetched items before the watched marks and the search result plan are applied. */
    val plainItems: List<MetaPreview> = emptyList(),
    val canLoadMore: Boolean = true,
    val discoverPage: Int = 0,
    val isPaging: Boolean = false,
    val watchedEpisodeKeys: Set<String> = emptySet(),
    val continueWatchingItems: List<WatchProgress> = emptyList(),
    val dismissedContinueWatchingKeys: Set<String> = emptySet(),
    val searchResultPlan: LocalMatchedItemProjection.Plan? = null,
    val useLocalCatalogForSearch: Boolean = false,
    /** The "hide unreleased" toggle of the discover screen. */
    val useDateFilter: Boolean = false
) {
    companion object {
        /** The state with the date filter toggle set, for the toggle's coroutine. */
        @JvmStatic
        fun withDateFilter(state: CatalogUiState, enabled: Boolean): CatalogUiState =
            state.copy(useDateFilter = enabled)
    }
}
