/*
 * Runs the discover and search screen by keeping all of its state in one CatalogUiState flow,
 * which the collectors started in init and the event handlers update. When the installed addons or
 * the layout preferences change, needsLoad is set and loadCatalogs runs. It turns every browsable
 * addon catalog into a DiscoverCatalog, picks a type and catalog, resets paging and then calls
 * loadDiscover(true) for the first page. Each kind of background work (pages, suggestions, search,
 * extras) keeps its own Job, and that Job is cancelled before a new one starts, so only the latest
 * request writes results. Search text goes through QueryChanged for suggestions and through search
 * for result rows.
 */
package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.release.ReleaseDateFilter
import app.settings3.FullyWatchedStore
import app.settings3.LayoutPreferenceStore
import app.settings3.TraktSettingsStore
import app.sync.AddonCatalogSource
import app.sync.AddonRepository2
import app.sync.ContentRepository
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.skipStep
import com.sysalin.tv.domain.model.supportsExtra
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

class DiscoverViewModel(
    internal val addonRepository: AddonRepository2,
    internal val catalogRepository: AddonCatalogSource,
    private val layoutPreferenceDataStore: LayoutPreferenceStore,
    private val watchProgressRepository: ContentRepository,
    watchedSeriesStateHolder: FullyWatchedStore,
    private val traktSettingsStore: TraktSettingsStore,
) : ViewModel() {

    /**
     * The only mutable copy of the screen state, with state as its read-only view; every change
     * goes through update { copy(...) }, which retries on contention, so concurrent coroutines
     * changing different fields do not drop each other's writes.
     */
    @JvmField internal val _uiState = MutableStateFlow(CatalogUiState())
    val state = _uiState.asStateFlow()

    private val catalogRows = MutableStateFlow<Set<CatalogRow>>(emptySet())
    val rowsState = catalogRows.asStateFlow()

    /**
     * The constructor parameter is used only to expose its stateFlow here.
     */
    val watchedSeries = watchedSeriesStateHolder.stateFlow

    /**
     * Search rows by key, with rowKeys giving their display order; refreshRows reads rows in
     * rowKeys order and skips keys missing from the map, and search clears both.
     */
    private val rowsByKey = linkedMapOf<String, CatalogRow>()
    private val rowKeys = mutableListOf<String>()

    private var pageIndex = 0
    /**
     * The latest coroutine of each kind: catalogJob for discover pages, queryJob for suggestions
     * and extraJob for refreshExtras, each cancelled before it is replaced.
     */
    private var catalogJob: Job? = null
    private var queryJob: Job? = null
    var hasSearchedRows = false
    var discoverPageRequested = false
    private var extraJob: Job? = null

    /**
     * Coroutines of the current search; a new search or any query edit cancels them so stale rows
     * are not written.
     */
    private var loadJobs: List<Job> = emptyList()

    var useDateFilter = false

    init {
        viewModelScope.launch {
            // With collectLatest, a new progress emission cancels a still-running block, including
            // the wait on continueWatchingItems.
            watchProgressRepository.observeProgress().collectLatest { progress ->
                _uiState.update {
                    it.copy(
                        watchedEpisodeKeys = watchProgressRepository.watchedEpisodeKeys(progress),
                        continueWatchingItems = watchProgressRepository.continueWatchingItems(progress).first()
                    )
                }
                // Rebuilds items from plainItems after every progress emission.
                refreshExtras()
            }
        }
        viewModelScope.launch {
            addonRepository.getInstalledAddons().collectLatest { addons ->
                _uiState.update { it.copy(searchableCatalogs = searchableCatalogs(addons), needsLoad = true) }
                loadCatalogs()
            }
        }
        viewModelScope.launch {
            traktSettingsStore.dismissedNextUpFlow.collect { dismissed ->
                _uiState.update { it.copy(dismissedContinueWatchingKeys = dismissed as Set<String>) }
            }
        }
        viewModelScope.launch {
            layoutPreferenceDataStore.settings.collectLatest { prefs ->
                val plan = LocalMatchedItemProjection.Plan(
                    auto = prefs[layoutPreferenceDataStore.overrideEnabledKey] ?: false,
                    auto2 = prefs[layoutPreferenceDataStore.legacyOverrideEnabledKey] ?: false,
                    auto3 = prefs[layoutPreferenceDataStore.baseEnabledKey] ?: false
                )
                // A changed plan forces a full reload, as an addon change does.
                _uiState.update { it.copy(searchResultPlan = plan, needsLoad = true) }
                loadCatalogs()
            }
        }
        viewModelScope.launch {
            layoutPreferenceDataStore.searchLocalCatalog.collectLatest { enabled ->
                _uiState.update { it.copy(useLocalCatalogForSearch = enabled) }
            }
        }
    }

    suspend fun loadCatalogs() {
        // Returns at once unless something has marked the catalogs stale, so repeated calls from
        // collectors and search do not refetch.
        if (!_uiState.value.needsLoad) {
            return
        }

        _uiState.update { it.copy(isDiscoverLoading = true) }

        val addons = try {
            addonRepository.getInstalledAddons().first()
        } catch (error: Exception) {
            // A cancelled load keeps the previous error message rather than showing the
            // cancellation; other failures show the message, or the exception text when the
            // message is null.
            _uiState.update { it.copy(isLoading = false, isDiscoverLoading = false, errorMessage = if (error is CancellationException) it.errorMessage else error.message ?: error.toString()) }
            return
        }

        // Drops catalogs that declare a required search extra, because they cannot be browsed
        // without a query; those appear only in searchableCatalogs. The key joins addon id, type
        // and catalog id, so addon "a", type "movie" and id "top" give "a_movie_top". genreOptions
        // comes from the first extra named genre, ignoring case, and is empty when there is none.
        val catalogs = addons.flatMap { addon ->
            addon.catalogs
                .filterNot { it.supportsExtra("search") && it.extra.any { extra -> extra.name.equals("search", ignoreCase = true) && extra.isRequired } }
                .map { catalog ->
                    DiscoverCatalog(
                        key = "${addon.id}_${catalog.apiType}_${catalog.id}",
                        addonId = addon.id,
                        addonName = addon.displayName,
                        baseUrl = addon.baseUrl,
                        catalogId = catalog.id,
                        catalogName = catalog.name,
                        type = catalog.apiType,
                        genreOptions = catalog.extra.firstOrNull { extra ->
                            extra.name.equals("genre", ignoreCase = true)
                        }?.options.orEmpty(),
                        skipSupported = catalog.supportsExtra("skip"),
                        skipStep = catalog.skipStep()
                    )
                }
        }

        val types = catalogs.map { it.type }.distinct()
        // Keeps the previous type if some catalog still offers it, otherwise takes the first type
        // in addon order, and uses "movie" when no catalogs exist; for example, a previous
        // "series" with types [movie, tv] becomes "movie".
        val selectedType = _uiState.value.selectedType.takeIf { it in types }
            ?: types.firstOrNull()
            ?: "movie"
        // Null when no catalog has the chosen type, and then loadDiscover returns without
        // fetching.
        val selectedCatalog = firstOrNullCatalog(selectedType, _uiState.value.selectedCatalogKey, catalogs)

        // Resets paging and the genre so the first page of the newly chosen catalog replaces
        // whatever was shown.
        _uiState.update {
            it.copy(
                installedAddons = addons,
                isLoading = false,
                isDiscoverLoading = false,
                needsLoad = false,
                errorMessage = null,
                availableCatalogs = catalogs,
                selectedType = selectedType,
                selectedCatalogKey = selectedCatalog?.key,
                selectedGenre = null,
                items = emptyList(),
                pendingKeys = emptyList(),
                canLoadMore = true,
                discoverPage = 1
            )
        }
        loadDiscover(true)
    }

    private fun refreshRows() {
        val allPages = rowKeys.mapNotNull { rowsByKey[it] }
        val rows = if (useDateFilter) {
            val today = LocalDate.now()
            allPages.map { ReleaseDateFilter.filterUnreleased(it, today) }
        } else {
            allPages
        }
        _uiState.update { it.copy(searchRows = rows) }
    }

    fun loadDiscover(reset: Boolean) {
        // Cancelling first stops a page for an older selection from landing after the selection
        // has changed.
        catalogJob?.cancel()
        catalogJob = viewModelScope.launch {
            val current = _uiState.value
            // Ends quietly when the selected key is absent from availableCatalogs, and isPaging is
            // left as it was.
            val catalog = current.availableCatalogs.firstOrNull { it.key == current.selectedCatalogKey } ?: return@launch
            // A reset always fetches page 1; otherwise the page after discoverPage is fetched, so
            // a discoverPage of 3 fetches page 4.
            val page = if (reset) 1 else current.discoverPage + 1
            _uiState.update { it.copy(isPaging = true) }
            // The collector gets the item count from the snapshot taken before the fetch, together
            // with the reset flag and the page number.
            catalogRepository.getCatalogPage(catalog, page, current.selectedGenre).collect(CatalogRowCollector(reset, this@DiscoverViewModel, current.items.size, page))
            // The collector writes the page into items; refreshExtras rebuilds them from plainItems.
            _uiState.update {
                it.copy(
                    plainItems = it.items
                )
            }
        }
    }

    fun onEvent(event: DiscoverEvent) {
        when (event) {
            DiscoverEvent.LoadNextPage -> {
                // Keys already held locally are revealed 50 at a time before any network page is
                // requested: with 120 pending, the first call adds 50 and leaves 70, and the third
                // call adds the last 20.
                if (_uiState.value.pendingKeys.isNotEmpty()) {
                    val keys = _uiState.value.pendingKeys
                    val page = keys.take(50)
                    _uiState.update { s ->
                        s.copy(
                            items = s.items + page,
                            pendingKeys = keys.drop(50)
                        )
                    }
                } else {
                    // The flag is set even when the conditions below skip the load.
                    discoverPageRequested = true
                    val current = _uiState.value
                    // Remote paging happens only while browsing with no query, only while more
                    // pages may exist and never while a page is already in flight.
                    if (current.query.trim().isEmpty() && current.canLoadMore && !current.isPaging && current.pendingKeys.isEmpty()) {
                        loadDiscover(false)
                    }
                }
            }
            is QueryChanged -> {
                val q = event.query
                _uiState.update { s ->
                    s.copy(
                        query = q,
                        isSearching = false,
                        errorMessage = null,
                        searchRows = if (q.trim() == s.submittedQuery.trim()) s.searchRows else emptyList()
                    )
                }
                loadJobs.forEach { it.cancel() }
                loadJobs = emptyList()
                val trimmed = q.trim()
                queryJob?.cancel()
                // Fewer than two characters gives no suggestions; a query that matches the
                // submitted one and already has rows also gets none, since its results are already
                // shown.
                if (trimmed.length < 2) {
                    _uiState.update { s -> s.copy(suggestions = emptyList()) }
                } else if (trimmed != _uiState.value.submittedQuery.trim() || _uiState.value.searchRows.isEmpty()) {
                    queryJob = viewModelScope.launch {
                        val suggestions = searchSuggestions(trimmed)
                        _uiState.update { s -> s.copy(suggestions = suggestions) }
                    }
                } else {
                    _uiState.update { s -> s.copy(suggestions = emptyList()) }
                }
            }
            DiscoverEvent.SubmitSearch -> {
                search(_uiState.value.query)
            }
            is SelectDiscoverType -> {
                val cur = _uiState.value
                val type = event.type
                // The current key matches only if it belongs to the new type, so a type switch
                // usually falls back to the first catalog of that type.
                val catalog = firstOrNullCatalog(type, _uiState.value.selectedCatalogKey, cur.availableCatalogs)
                _uiState.update { s ->
                    s.copy(
                        selectedType = type,
                        selectedCatalogKey = catalog?.key,
                        selectedGenre = null,
                        items = emptyList(),
                        pendingKeys = emptyList(),
                        canLoadMore = true,
                        discoverPage = 1,
                    )
                }
                loadDiscover(true)
            }
            is SelectDiscoverCatalog -> {
                // An unknown key leaves the state unchanged and starts no load.
                val catalog = _uiState.value.availableCatalogs.find { it.key == event.catalogKey } ?: return
                _uiState.update {
                    it.copy(
                        selectedCatalogKey = catalog.key,
                        selectedType = catalog.type,
                        selectedGenre = null,
                        items = emptyList(),
                        pendingKeys = emptyList(),
                        canLoadMore = true,
                        discoverPage = 1,
                    )
                }
                loadDiscover(true)
            }
            is SelectDiscoverGenre -> {
                val genre = event.genre
                _uiState.update {
                    it.copy(
                        selectedGenre = genre,
                        items = emptyList(),
                        pendingKeys = emptyList(),
                        canLoadMore = true,
                        discoverPage = 1,
                    )
                }
                loadDiscover(true)
            }
            DiscoverEvent.SubmitCurrentQuery -> {
                // Repeats the last submitted query, or uses the typed text when nothing has been
                // submitted yet.
                val q = _uiState.value.submittedQuery.ifBlank { _uiState.value.query }
                search(q)
            }
        }
    }

    fun search(query: String) {
        val trimmed = query.trim()
        queryJob?.cancel()
        // The raw text stays in query while submittedQuery holds the trimmed form that
        // QueryChanged compares against.
        _uiState.update { s -> s.copy(query = query, submittedQuery = trimmed, suggestions = emptyList()) }
        loadJobs.forEach { it.cancel() }
        loadJobs = emptyList()
        // Also stops an extras rebuild that is in progress, and clears the cached rows before the
        // new search.
        extraJob?.cancel()
        rowsByKey.clear()
        rowKeys.clear()
        hasSearchedRows = false
        pageIndex = 0

        if (trimmed.length < 2) {
            _uiState.update { s -> s.copy(searchRows = emptyList()) }
            // A short query returns the screen to browsing and reloads catalogs if a reload is
            // pending and no load is running.
            if (_uiState.value.needsLoad && !_uiState.value.isLoading) {
                viewModelScope.launch { loadCatalogs() }
            }
            return
        }

        loadJobs = listOf(viewModelScope.launch {
            val fetched = searchCatalogRows(trimmed)
            _uiState.update { it.copy(searchRows = fetched) }
        })
    }

    fun refreshExtras() {
        // Reads plainItems and the plan when the coroutine starts, so a rebuild started earlier is
        // cancelled rather than left to overwrite newer input.
        extraJob?.cancel()
        extraJob = viewModelScope.launch {
            val collected = prepareDiscoverItems(_uiState.value.plainItems, _uiState.value.searchResultPlan)
            _uiState.update { it.copy(items = collected.toList()) }
        }
    }

    fun searchableCatalogs(addons: List<Addon>): List<Pair<Addon, CatalogDescriptor>> {
        // Keeps every catalog that supports the search extra, including those that require it,
        // pairing each with its addon.
        return addons.flatMap { addon ->
            addon.catalogs
                .filter { it.supportsExtra("search") }
                .map { addon to it }
        }
    }

    companion object {
        /**
         * Builds the same addonId_type_catalogId format that loadCatalogs builds inline, so ("a",
         * "movie", "top") gives "a_movie_top".
         */
        fun catalogKey(addonId: String, type: String, catalogId: String): String =
            addonId + "_" + type + "_" + catalogId

        // Picks the catalog of the given type, preferring the one with the given key.
        fun firstOrNullCatalog(type: String, preferredKey: String?, catalogs: List<DiscoverCatalog>): DiscoverCatalog? {
            // Returns null when no catalog has the type; a null or unmatched preferred key falls
            // back to the first match in list order.
            val matching = catalogs.filter { it.type == type }
            return matching.firstOrNull { it.key == preferredKey } ?: matching.firstOrNull()
        }
    }

    /** The titles picked in the list picker (StreamCollector kind 9), as LibraryViewModel keeps them. */
    val selection = MutableStateFlow<Set<String>>(emptySet())
}
