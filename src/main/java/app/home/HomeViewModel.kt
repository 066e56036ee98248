/*
 * Holds the home screen state: catalog rows, the continue watching row, layout preferences, the
 * trailer item and grid scroll positions. The init block launches one collector per data source in
 * viewModelScope. Each collector writes plain fields or mutableHomeState, and the screen reads
 * that state as uiState. Catalog answers come back through CatalogResultCollector, which updates
 * catalogRowsByKey and pendingRequestCount and then calls refreshHome. refreshHome always cancels
 * the previous rebuild, so only the newest one completes. UI input arrives through onAction,
 * onItemFocused and updateGridState. onCleared cancels the jobs kept in fields and maps.
 */
package app.home

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.TmdbSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import app.sync.AddonRepository2 as AddonRepository
import app.sync.AddonCatalogSource as CatalogRepository
import app.sync.LibraryRepository2 as LibraryRepository
import app.sync.MetaRepository
import app.sync.ContentRepository as WatchProgressRepository
import app.settings3.AuthSessionNoticeStore as AuthSessionNoticeDataStore
import app.settings3.FullyWatchedStore as FullyWatchedSeriesStateHolder
import app.settings3.LayoutPreferenceStore as LayoutPreferenceDataStore
import app.settings3.PrefsHolder as PlayerSettingsDataStore
import app.settings3.KeyedSource
import app.settings3.TrailerSettings
import app.settings3.TrailerSettings2
import app.settings3.SettingsRepository as TmdbSettingsDataStore
import app.settings3.TraktSettingsStore as TraktSettingsDataStore
import app.settings3.WatchedItemsRepository as WatchedItemsPreferences
import app.tmdb.TmdbMetadataService
import app.tmdb.TmdbService
import app.trailer.TrailerService
import java.util.Collections
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.LibraryEntry as LibraryListItem
import com.sysalin.tv.domain.model.SavedLibraryItem as LibraryItem
import com.sysalin.tv.domain.model.WatchProgress as WatchProgressItem
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val addonRepository: AddonRepository,
    internal val catalogRepository: CatalogRepository,
    internal val watchProgressRepository: WatchProgressRepository,
    internal val libraryRepository: LibraryRepository,
    internal val metaRepository: MetaRepository,
    internal val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    trailerSettingsDataStore: TrailerSettings,
    internal val tmdbSettingsDataStore: TmdbSettingsDataStore,
    internal val traktSettingsDataStore: TraktSettingsDataStore,
    internal val watchedSeriesStateHolder: FullyWatchedSeriesStateHolder,
    internal val tmdbService: TmdbService,
    internal val tmdbMetadataService: TmdbMetadataService,
    internal val trailerService: TrailerService,
    internal val watchedItemsPreferences: WatchedItemsPreferences,
    watchProgressStore: KeyedSource
) : ViewModel() {

    /** The account/Trakt session-notice flags (one DataStore per process, so a second holder is safe). */
    @JvmField internal val authSessionNoticeDataStore = AuthSessionNoticeDataStore(context)

    /**
     * The row rebuild started by refreshHome. Each call cancels it and replaces it.
     */
    @JvmField internal var catalogsJob: Job? = null
    internal var catalogsLoaded = false
    /**
     * Catalog requests still waiting for an answer. Each CatalogResultCollector lowers it by at
     * most one, never below zero, and clears refreshing when it reaches 0.
     */
    internal var pendingRequestCount = 0
    internal var currentProfileId: String? = null
    /**
     * Marks the current catalog load. Collectors created with another id ignore every result they
     * receive.
     */
    internal var activeRequestId: Long = 0
    internal var refreshing = false
    internal var lastTrailerRequest: String? = null
    internal var lastRequestTime: Long = 0L
    internal var watchProgressJob: Job? = null
    internal var lastRequestedContentId: String? = null
    internal var trailerJob: Job? = null
    internal var lastFocusedItemId: String? = null
    internal var catalogRefreshJob: Job? = null
    internal var selectedCatalogKey: String? = null
    internal var metaLoadJob: Job? = null
    internal var itemDetailJob: Job? = null
    @JvmField internal var pendingLibraryEntry: LibraryEntryInput? = null
    @Volatile
    internal var autoPlayTrailer: Boolean = false
    internal var continueWatchingJob: Job? = null
    internal var libraryJob: Job? = null

    /**
     * Starts with empty rows, the MODERN layout and loading flags. The arguments are positional,
     * so their order must match HomeUiState's constructor exactly.
     */
    @JvmField internal val mutableHomeState = MutableStateFlow(
        HomeUiState(
            emptyList(), emptyList(), true, null, null, 0, HomeLayout.MODERN, false, false, emptyList(),
            emptyList(), true,
            HomeRowsState(
                emptyList(),
                HomeRowsIndex(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptySet(), emptyMap(), emptySet())
            ),
            true, true, true, false, 3, false, true, FocusedPosterTrailerPlaybackTarget.HERO_MEDIA, 126, 189, 12,
            LibrarySourceMode.LOCAL, emptyList(), emptyMap(), emptyMap(), emptySet(), emptySet(), false, null,
            emptyMap(), false, null, emptyList(), false, true, false, null
        )
    )
    val uiState: StateFlow<HomeUiState> = mutableHomeState.asStateFlow()
    /**
     * Emits the trailer enabled flag only when it changes. The cast throws if settingsState emits
     * anything other than TrailerSettings2.
     */
    internal val trailerAutoplayFlow: Flow<Boolean> =
        trailerSettingsDataStore.settingsState.map { (it as TrailerSettings2).enabled }.distinctUntilChanged()
    internal val catalogRowsFlow = MutableStateFlow<List<CatalogRow>>(emptyList())
    val catalogRows: StateFlow<List<CatalogRow>> = catalogRowsFlow.asStateFlow()
    private val gridState = MutableStateFlow(GridState())
    val catalogScrollState: StateFlow<GridState> = gridState.asStateFlow()
    internal val continueWatchingGridState = MutableStateFlow(GridState())
    val continueWatchingScrollState: StateFlow<GridState> = continueWatchingGridState.asStateFlow()
    /**
     * Keys of catalogs with a next-page load under way. onAction refuses another OnLoadMoreCatalog
     * for a key in this set.
     */
    internal val _catalogsLoading = MutableStateFlow<Set<String>>(emptySet())
    private val trailerItemIdFlow = MutableStateFlow<String?>(null)
    val trailerItemId: StateFlow<String?> = trailerItemIdFlow.asStateFlow()
    /**
     * Loaded rows by catalogKey. As a LinkedHashMap it iterates in first-insertion order, and
     * replacing the row for an existing key keeps that key's place.
     */
    internal val catalogRowsByKey = LinkedHashMap<String, CatalogRow>()
    internal val catalogRowsState = ArrayList<CatalogRow>()
    internal var recentItems: List<LibraryItem> = emptyList()
    internal var libraryItems: List<LibraryListItem> = emptyList()
    internal var removedContentIds: Set<String> = emptySet()
    internal var watchProgressItems: List<WatchProgressItem> = emptyList()
    /**
     * Four permits, so at most four coroutines can hold it at the same time.
     */
    internal val catalogLoadSemaphore = Semaphore(4)
    internal val dismissedContinueWatchingIds = mutableSetOf<String>()
    internal val lastFocusedItemByRow = mutableMapOf<String, MetaPreview>()
    internal val failedCatalogKeys = mutableSetOf<String>()
    internal val pendingCatalogKeys = mutableSetOf<String>()
    internal val catalogPositions = SnapshotStateMap<String, TruncatedRowCacheEntry>()
    internal val continueWatchingPositions = SnapshotStateMap<String, Int>()
    internal var tmdbSettings: TmdbSettings = TmdbSettings()
    internal var visibleCatalogRows: List<CatalogRow> = emptyList()
    internal var lastPublishedRows: Any = emptyList<CatalogRow>()
    internal val requestTracker = Any()
    /**
     * Each single call on these synchronized wrappers takes the collection's lock. Iterating them
     * still needs a synchronized block on the collection itself.
     */
    internal val inFlightMetaIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    internal val inFlightCatalogKeys: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    internal val hiddenMetaIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    /**
     * Handed out as the live map by getCatalogCache, so writes made through it change this cache.
     */
    private val catalogCache: MutableMap<String?, List<Catalog>?> = Collections.synchronizedMap(LinkedHashMap())
    internal val cwMetaCache: MutableMap<String?, Meta?> = Collections.synchronizedMap(LinkedHashMap())
    internal val trailerUrlCache: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())
    /** Next-up answers by seed ("contentId|season|episode|unaired"), null where a series has none. */
    internal val cwNextUpResolutionCache: MutableMap<String, SeriesWatchItem?> = Collections.synchronizedMap(LinkedHashMap())
    /** The continue watching row as continueWatchingSync publishes it; the home state follows it. */
    internal val _catalogRowsState = MutableStateFlow(ContinueWatchingSection())
    /**
     * Catalog and continue watching jobs by key. onCleared cancels every one and then empties both
     * maps.
     */
    internal val catalogJobs = LinkedHashMap<String, Job>()
    internal val continueWatchingJobs = LinkedHashMap<String, Job>()
    internal var watchedItemsSelection: Set<String> = emptySet()
    /**
     * Taken from the monotonic elapsedRealtime clock at construction, so changing the wall clock
     * does not affect remainingStartupDelayMs.
     */
    internal val startElapsedRealtime: Long = SystemClock.elapsedRealtime()
    /**
     * While true, onItemFocused returns at once for every item. It is volatile for the same
     * cross-thread visibility as autoPlayTrailer.
     */
    @Volatile
    internal var initializing = true
    /** The hero catalogs and the disabled catalogs, from the layout preferences. */
    internal var heroCatalogKeys: List<String> = emptyList()
    internal var disabledCatalogKeys: Set<String> = emptySet()
    /** The user's catalog order (keys as [catalogKey] builds them). */
    internal var catalogOrderKeys: List<String> = emptyList()
    internal var installedAddons: List<Addon> = emptyList()

    /**
     * Each launch below runs until viewModelScope is cancelled when the view model is cleared.
     */
    init {
        // The watched-series observer is started only while the holder reports not loaded. It runs
        // in the holder's own scope, so clearing this view model does not stop it.
        if (!watchedSeriesStateHolder.loaded) {
            watchedSeriesStateHolder.scope.launch { watchedSeriesStateHolder.observeWatchedSeries() }
        }

        // Layout preferences are combined in groups, then applied together with the hero catalog settings.
        val layoutBasics = combine<Any, List<Any>>(
            layoutPreferenceDataStore.selectedLayout,
            layoutPreferenceDataStore.heroSectionEnabled,
            layoutPreferenceDataStore.sidebarCollapsedByDefault,
            layoutPreferenceDataStore.posterLabelsEnabled,
            layoutPreferenceDataStore.catalogAddonNameEnabled
        ) { values -> values.toList() }
        // The first element of this list is the five-value list from layoutBasics, not a flat
        // value. The result is [basics, typeSuffix, hideUnreleased, landscapePosters].
        val layoutCatalogOptions = combine(
            layoutBasics,
            layoutPreferenceDataStore.catalogTypeSuffixEnabled,
            layoutPreferenceDataStore.hideUnreleasedContent,
            layoutPreferenceDataStore.modernLandscapePostersEnabled
        ) { values -> values.toList() }
        val focusedPosterOptions = combine<Any, List<Any>>(
            layoutPreferenceDataStore.focusedPosterBackdropExpandEnabled,
            layoutPreferenceDataStore.focusedPosterBackdropExpandDelaySeconds,
            layoutPreferenceDataStore.focusedPosterTrailerEnabled,
            layoutPreferenceDataStore.focusedPosterTrailerMuted,
            layoutPreferenceDataStore.focusedPosterTrailerPlaybackTarget
        ) { values -> values.toList() }
        // Pairs the hero selections with the disabled catalog keys, so the collector below
        // receives both together.
        val heroCatalogPreferences = combine(
            layoutPreferenceDataStore.heroCatalogSelections,
            layoutPreferenceDataStore.disabledHomeCatalogKeys
        ) { selections, disabledKeys -> selections to disabledKeys }
        // Yields [catalogOptions, focusedPosterOptions, width, height, cornerRadius], where the
        // first two are the nested lists above. applyLayoutPreferences must read every value by
        // its position.
        val layoutPreferences = combine(
            layoutCatalogOptions,
            focusedPosterOptions,
            layoutPreferenceDataStore.posterCardWidthDp,
            layoutPreferenceDataStore.posterCardHeightDp,
            layoutPreferenceDataStore.posterCardCornerRadiusDp
        ) { values -> values.toList() }
        // combine emits nothing until every source has emitted once. After that it emits on each
        // change of any source, so layout settings apply only after all of them have loaded.
        viewModelScope.launch {
            layoutPreferences.combine(heroCatalogPreferences) { layout, hero -> layout to hero }
                .collect { applyLayoutPreferences(it.first, it.second) }
        }
        viewModelScope.launch { observeTmdbSettings() }
        viewModelScope.launch { observeTrailerAutoplay() }
        viewModelScope.launch { observeInstalledAddons() }
        viewModelScope.launch { observeContinueWatching() }
        viewModelScope.launch { observeLibrary() }
        viewModelScope.launch { observeWatchedItems() }
        viewModelScope.launch { observeTraktSettings() }
        viewModelScope.launch { observeAuthSessionNotice() }
        viewModelScope.launch { observeWatchProgress() }
        viewModelScope.launch { observeWatchedSeries() }
        viewModelScope.launch { observeMetaUpdates() }
        viewModelScope.launch { finishStartup() }
        // Copies the continue watching items into the home state only when they differ. An equal
        // list returns the same state object, so uiState emits nothing.
        viewModelScope.launch {
            _catalogRowsState.collect { section ->
                mutableHomeState.update { if (it.continueWatchingItems != section.items) it.copy(continueWatchingItems = section.items) else it }
            }
        }
    }

    /**
     * Returns the synchronized map itself, not a copy.
     */
    fun getCatalogCache(): MutableMap<String?, List<Catalog>?> {
        return catalogCache
    }

    fun getWatchedItemsPreferences(): WatchedItemsPreferences {
        return watchedItemsPreferences
    }

    // Milliseconds left until the minimum startup display time has passed.
    internal fun remainingStartupDelayMs(): Long {
        // Example: 400 ms after construction this is 1000 − 400 = 600. After 1500 ms it is −500,
        // which the check below turns into 0.
        val remaining = MIN_STARTUP_DISPLAY_MS - (SystemClock.elapsedRealtime() - startElapsedRealtime)
        if (remaining < 0L) {
            return 0L
        }
        return remaining
    }

    fun onAction(event: HomeEvent) {
        when (event) {
            is OnLoadMoreCatalog -> {
                val catalogId = event.catalogId
                val addonId = event.addonId
                val type = event.type
                val key = catalogKey(addonId, type, catalogId)
                val row = catalogRowsByKey[key]
                // A next page is requested only when the row exists, is not loading, has more
                // items and no load is tracked for its key. Otherwise the event is dropped without
                // effect.
                if (row != null && !row.isLoading && row.hasMore && !_catalogsLoading.value.contains(key)) {
                    // The row and the key are marked as loading before the coroutine starts, so a
                    // repeated event arriving in between is already refused.
                    catalogRowsByKey[key] = row.copy(isLoading = true)
                    _catalogsLoading.update { it + key }
                    viewModelScope.launch { loadMoreCatalogItems(row, catalogId, addonId, key) }
                }
            }

            is OnRemoveContinueWatching -> {
                // Next-up entries leave the visible list right away. They are matched on season,
                // episode and contentId through continueWatchingKey, ContinueWatchingItem entries
                // are always kept, and the dismissal is then stored in the background.
                if (event.isNextUp) {
                    val key = continueWatchingKey(event.season, event.episode, event.contentId)
                    mutableHomeState.update { state ->
                        state.copy(
                            continueWatchingItems = state.continueWatchingItems.filterNot { item ->
                                when (item) {
                                    is SeriesWatchItem ->
                                        continueWatchingKey(item.season, item.episode, item.contentId) == key
                                    is ContinueWatchingItem -> false
                                }
                            }
                        )
                    }
                    viewModelScope.launch { dismissNextUp(key) }
                    // Returning here keeps removeContinueWatchingItem from also running for a
                    // next-up event.
                    return
                }
                viewModelScope.launch {
                    removeContinueWatchingItem(event.contentId, event.season, event.episode, event.isNextUp)
                }
            }

            // A refresh runs in its own coroutine and is not cancelled by a later refresh.
            OnRefresh -> viewModelScope.launch { reloadHomeCatalogs() }
        }
    }

    fun onItemFocused(item: MetaPreview) {
        // Focus is ignored during startup, for hidden items, for items whose meta is being fetched
        // and for the item already focused.
        if (initializing) return
        if (hiddenMetaIds.contains(item.id)) return
        if (inFlightMetaIds.contains(item.id)) return
        if (lastFocusedItemId == item.id) return
        // A trailer set for a different item is cleared before the new item is considered.
        if (trailerItemIdFlow.value != null && trailerItemIdFlow.value != item.id) {
            setTrailerItemId(null)
        }

        // Example: with TMDB enabled, the MODERN layout and modernHomeEnabled false, this is
        // false. With TMDB enabled and any other layout, it is true.
        val shouldAutoSetTrailer = tmdbSettings.enabled &&
                (mutableHomeState.value.layout != HomeLayout.MODERN || tmdbSettings.modernHomeEnabled)

        if (shouldAutoSetTrailer || autoPlayTrailer) setTrailerItemId(item.id)
        lastFocusedItemId = item.id
        // Only the latest focus keeps a trailer request alive. requestTrailer runs on the IO
        // dispatcher, off the main thread.
        trailerJob?.cancel()
        trailerJob = viewModelScope.launch(Dispatchers.IO) {
            requestTrailer(item, shouldAutoSetTrailer)
        }
    }

    fun updateGridState(
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
        focusedIndex: Int,
        columnsCount: Int,
        catalogFocusIndices: MutableMap<String?, Int?>
    ) {
        val newState = GridState(
            firstVisibleItemIndex = firstVisibleItemIndex,
            firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
            focusedIndex = focusedIndex,
            columnsCount = columnsCount,
            catalogFocusIndices = catalogFocusIndices,
            initialized = true
        )
        // An equal state is not written again, so collectors of catalogScrollState see only real
        // changes.
        if (gridState.value == newState) return
        gridState.value = newState
    }

    /**
     * Example: three catalog answers arriving together start three rebuilds, and the first two are
     * cancelled, so one rebuild sees the final rows.
     */
    fun refreshHome() {
        catalogsJob?.cancel()
        catalogsJob = viewModelScope.launch {
            rebuildCatalogRows()
        }
    }

    fun setTrailerItemId(id: String?) {
        trailerItemIdFlow.value = id
    }

    /**
     * Cancels the jobs held in fields and maps. viewModelScope is cancelled by the framework as
     * well.
     */
    override fun onCleared() {
        continueWatchingJob?.cancel()
        libraryJob?.cancel()
        metaLoadJob?.cancel()
        itemDetailJob?.cancel()
        cancelPendingJobs()
        // Cancels every tracked catalog and continue watching job before the maps are cleared, so
        // no job is left running without a reference.
        for (job in catalogJobs.values) {
            job.cancel()
        }
        for (job in continueWatchingJobs.values) {
            job.cancel()
        }
        catalogJobs.clear()
        continueWatchingJobs.clear()
    }

    /** Days of watch history the continue watching row covers; 0 means all. */
    internal var continueWatchingDaysCap = 0
    /** The home screen's saved focus, restored when the screen comes back. */
    val focusState = MutableStateFlow(HomeScreenFocusState())
    /** The hero items as last enriched with TMDB data, and the key of the settings and items used. */
    internal var heroEnrichmentKey: String? = null
    internal var enrichedHeroItems: List<MetaPreview> = emptyList()

    /** The row asks for its next page as an [OnLoadMoreCatalog] event. */
    fun loadMoreCatalogItems(row: CatalogRow) {
        onAction(OnLoadMoreCatalog(row.catalogId, row.addonId, row.apiType))
    }

    private companion object {
        /**
         * The minimum time, in milliseconds, counted from construction by remainingStartupDelayMs.
         */
        const val MIN_STARTUP_DISPLAY_MS: Long = 1000L
    }

    /** Whether the first row rebuild has had its short fixed wait (BackgroundTaskLambda kind 3). */
    internal var initialDelayUsed = false
    /**
     * A live view of the map's values in insertion order, not a copy. It changes whenever
     * catalogRowsByKey does.
     */
    internal val rows: Collection<CatalogRow> get() = catalogRowsByKey.values
    /**
     * Reads pendingRequestCount at each access.
     */
    internal val pendingUpdates: Int get() = pendingRequestCount
    /** Ids of the titles kept out of the hero (HomeStateBuilder). */
    internal var lastEvent: Any? = emptyList<String>()
}
