package app.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.dispatch2.HomeCoroutineTask
import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import app.release.ReleaseDateFilter
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.skipStep
import com.sysalin.tv.domain.model.supportsExtra
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withPermit

/**
 * Applies the combined layout preferences: [layout] is nested as HomeViewModel's init combines
 * it (catalog options with the basics first, the focused-poster options, then poster width,
 * height and corner radius); [hero] holds the hero catalog keys and the disabled catalog keys.
 */
internal fun HomeViewModel.applyLayoutPreferences(layout: List<Any>, hero: Pair<List<String>, List<String>>) {
    val catalogOptions = layout[0] as List<*>
    val basics = catalogOptions[0] as List<*>
    val focused = layout[1] as List<*>
    heroCatalogKeys = hero.first
    disabledCatalogKeys = hero.second.toSet()
    mutableHomeState.update { state ->
        state.copy(
            layout = basics[0] as HomeLayout,
            heroSectionEnabled = basics[1] as Boolean,
            sidebarCollapsed = basics[2] as Boolean,
            posterLabelsEnabled = basics[3] as Boolean,
            catalogAddonNameEnabled = basics[4] as Boolean,
            catalogTypeSuffixEnabled = catalogOptions[1] as Boolean,
            hideUnreleasedContent = catalogOptions[2] as Boolean,
            modernLandscapePostersEnabled = catalogOptions[3] as Boolean,
            focusedPosterExpandEnabled = focused[0] as Boolean,
            focusedPosterExpandDelaySeconds = focused[1] as Int,
            focusedPosterTrailerEnabled = focused[2] as Boolean,
            focusedPosterTrailerMuted = focused[3] as Boolean,
            focusedPosterTrailerPlaybackTarget = focused[4] as FocusedPosterTrailerPlaybackTarget,
            posterCardWidthDp = layout[2] as Int,
            posterCardHeightDp = layout[3] as Int,
            posterCardCornerRadiusDp = layout[4] as Int
        )
    }
    refreshHome()
}

/** Keeps the TMDB settings onItemFocused reads; the rows are rebuilt with them. */
internal suspend fun HomeViewModel.observeTmdbSettings() {
    tmdbSettingsDataStore.settings.collect { settings ->
        tmdbSettings = settings
        refreshHome()
    }
}

/** The trailer autoplay flag goes to onItemFocused and into the home state. */
internal suspend fun HomeViewModel.observeTrailerAutoplay() {
    trailerAutoplayFlow.collect { enabled ->
        autoPlayTrailer = enabled
        HomeStateCollector(this, 0).emit(enabled)
    }
}

/** Every change to the installed addons reloads the home catalogs. */
internal suspend fun HomeViewModel.observeInstalledAddons() {
    addonRepository.getInstalledAddons().collectLatest { addons ->
        installedAddons = addons
        reloadHomeCatalogs()
    }
}

/** The continue watching day window (Trakt settings; 0 shows entries of any age). */
internal suspend fun HomeViewModel.observeContinueWatching() {
    traktSettingsDataStore.continueWatchingDaysCapFlow.collect { daysCap ->
        continueWatchingDaysCap = daysCap as Int
        publishContinueWatching()
    }
}

/**
 * The continue watching row, rebuilt by continueWatchingSync from the latest progress: titles
 * started but not finished within the day window, then the next episode of each series whose
 * latest episode was watched to the end ("next up"), less the dismissed ones. A newer call
 * cancels a rebuild still running.
 */
internal fun HomeViewModel.publishContinueWatching() {
    val progress = watchProgressItems
    val daysCap = continueWatchingDaysCap
    val dismissed: Set<Any> = dismissedContinueWatchingIds.toSet()
    continueWatchingJob?.cancel()
    continueWatchingJob = viewModelScope.launch {
        val settings = ContinueWatchingSettingsSnapshot(
            watchProgressRepository.continueWatchingItems(progress).first(),
            watchProgressRepository.nextUpSeeds(progress).first(),
            daysCap,
            dismissed,
            traktSettingsDataStore.showUnairedNextUpFlow.first() as Boolean
        )
        continueWatchingSync(viewModelScope, settings)
    }
}

/** The ids of the titles in the library, for the poster cards' library mark. */
internal suspend fun HomeViewModel.observeLibrary() {
    libraryRepository.localSource.libraryItems.collect { items ->
        recentItems = items.values.toList()
        val ids = recentItems.map { it.id }.toSet()
        mutableHomeState.update { state -> if (state.libraryIds != ids) state.copy(libraryIds = ids) else state }
    }
}

/** Titles marked watched as a whole (movies), for the watched marks. */
internal suspend fun HomeViewModel.observeWatchedItems() {
    getWatchedItemsPreferences().getWatchedItems().collect { items ->
        watchedItemsSelection = items.filter { it.season == null }.map { it.contentId }.toSet()
        publishWatchedIds()
    }
}

/** The next-up entries the user dismissed stay out of the continue watching row. */
@Suppress("UNCHECKED_CAST")
internal suspend fun HomeViewModel.observeTraktSettings() {
    traktSettingsDataStore.dismissedNextUpFlow.collect { keys ->
        dismissedContinueWatchingIds.clear()
        dismissedContinueWatchingIds.addAll(keys as Set<String>)
        publishContinueWatching()
    }
}

/** A session lost without logging out shows its notice once (HomeStateCollector's mode 1). */
internal suspend fun HomeViewModel.observeAuthSessionNotice() {
    authSessionNoticeDataStore.pendingNotice.collect { source ->
        HomeStateCollector(this, 1).emit(source)
    }
}

/** The latest progress of every title; the continue watching row is built from it. */
internal suspend fun HomeViewModel.observeWatchProgress() {
    watchProgressRepository.observeProgress().collect { progress ->
        watchProgressItems = progress
        publishContinueWatching()
    }
}

/** Series whose every episode was watched count as watched too. */
internal suspend fun HomeViewModel.observeWatchedSeries() {
    watchedSeriesStateHolder.stateFlow.collect { publishWatchedIds() }
}

internal fun HomeViewModel.publishWatchedIds() {
    val ids = (watchedItemsSelection + watchedSeriesStateHolder.stateFlow.value).toList()
    mutableHomeState.update { state -> if (state.watchedIds != ids) state.copy(watchedIds = ids) else state }
}

/** The user's catalog order; the rows are rebuilt in it. */
internal suspend fun HomeViewModel.observeMetaUpdates() {
    layoutPreferenceDataStore.homeCatalogOrderKeys.collect { keys ->
        catalogOrderKeys = keys
        refreshHome()
    }
}

/**
 * Loads the first page of every catalog of the installed addons (those that can be browsed
 * without a required extra); each row is published as it arrives.
 */
internal fun HomeViewModel.reloadHomeCatalogs() {
    for (job in catalogJobs.values) {
        job.cancel()
    }
    catalogJobs.clear()
    catalogRowsByKey.clear()
    failedCatalogKeys.clear()
    pendingCatalogKeys.clear()
    catalogsLoaded = false
    mutableHomeState.update { it.copy(isLoading = true, error = null) }
    for (addon in installedAddons) {
        for (catalog in addon.catalogs) {
            if (catalog.extra.any { it.isRequired }) continue
            val key = catalogKey(addon.id, catalog.apiType, catalog.id)
            pendingCatalogKeys.add(key)
            catalogJobs[key] = viewModelScope.launch { loadHomeCatalog(addon, catalog, key) }
        }
    }
    if (pendingCatalogKeys.isEmpty()) refreshHome()
}

/** Loads the first page of one catalog; at most four load at the same time. */
internal suspend fun HomeViewModel.loadHomeCatalog(addon: Addon, catalog: CatalogDescriptor, key: String) {
    catalogLoadSemaphore.withPermit {
        val result = catalogRepository.loadCatalog(
            addon.baseUrl, addon.id, addon.displayName, catalog.id, catalog.name, catalog.apiType, 0,
            catalog.skipStep(), catalog.supportsExtra("skip")
        ).first { it !is Loading }
        when (result) {
            is Success -> catalogRowsByKey[key] = result.data
            is Error -> failedCatalogKeys.add(key)
            Loading -> Unit
        }
    }
    rebuildCatalogRows()
}

/** Fetches the next page of [row] and appends its items; the row leaves the loading set. */
internal suspend fun HomeViewModel.loadMoreCatalogItems(row: CatalogRow, catalogId: String, addonId: String, key: String) {
    try {
        val skip = (row.currentPage + 1) * row.skipStep
        val result = catalogRepository.loadCatalog(
            row.addonBaseUrl, addonId, row.addonName, catalogId, row.catalogName, row.apiType, skip, row.skipStep,
            row.supportsSkip
        ).first { it !is Loading }
        catalogRowsByKey[key] = if (result is Success) {
            val known = row.items.map { it.id }.toSet()
            result.data.copy(items = row.items + result.data.items.filterNot { it.id in known })
        } else {
            row.copy(isLoading = false)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("HomeViewModel", "Failed to load more for $key: ${e.message}")
        catalogRowsByKey[key] = row.copy(isLoading = false)
    }
    _catalogsLoading.update { it - key }
    rebuildCatalogRows()
}

/**
 * Key of a continue watching entry, as dismissed next-up entries are stored: the content id
 * first, so clearing a show's dismissals ("contentId|" prefix) finds them.
 */
internal fun HomeViewModel.continueWatchingKey(season: Int?, episode: Int?, contentId: String): String =
    "$contentId|${season ?: 0}|${episode ?: 0}"

internal suspend fun HomeViewModel.dismissNextUp(key: String) {
    dismissedContinueWatchingIds.add(key)
    traktSettingsDataStore.addDismissedNextUpKey(key)
}

/** Forgets the progress of the entry, so it leaves the continue watching row. */
internal suspend fun HomeViewModel.removeContinueWatchingItem(contentId: String, season: Int?, episode: Int?, isNextUp: Boolean) {
    val progress = watchProgressItems.firstOrNull { it.contentId == contentId } ?: return
    watchProgressRepository.removeProgress(contentId, progress.contentType, season, episode)
}

/**
 * Resolves the trailer of [item] (TMDB id first, then the addon meta's YouTube trailer) and keeps
 * its URL; the trailer id is set only while the item is still the focused one.
 */
internal suspend fun HomeViewModel.requestTrailer(item: MetaPreview, autoSet: Boolean) {
    if (trailerUrlCache.containsKey(item.id)) return
    try {
        val type = item.apiType
        val tmdbId = tmdbService.resolveTmdbId(item.id, type)
        val year = item.releaseInfo?.take(4) ?: ""
        // Without a TMDB trailer, the YouTube trailer the title's addon meta names.
        val source = trailerService.getTrailerPlaybackInfo(item.name, year, tmdbId, type)
            ?: (metaRepository.getMeta(type, item.id).first { it !is Loading } as? Success<Meta>)?.data?.trailers
                ?.firstNotNullOfOrNull { it.ytId ?: it.source }
                ?.let { trailerService.getTrailerPlaybackInfoFromUrl("https://www.youtube.com/watch?v=$it", item.name, year) }
        trailerUrlCache[item.id] = source?.videoUrl
        if (source != null && autoSet && lastFocusedItemId == item.id) setTrailerItemId(item.id)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("HomeViewModel", "Trailer lookup failed for ${item.id}: ${e.message}")
    }
}

/**
 * Publishes the loaded rows in the user's catalog order (the addons' order after it), less the
 * disabled catalogs and empty rows, with the hero items taken from the hero catalogs.
 */
internal fun HomeViewModel.rebuildCatalogRows() {
    val state = mutableHomeState.value
    val order = catalogOrderKeys.filter { it in catalogRowsByKey } + pendingCatalogKeys.filterNot { it in catalogOrderKeys }
    val today = LocalDate.now()
    val rows = order.mapNotNull { catalogRowsByKey[it] }
        .filterNot { catalogKey(it.addonId, it.apiType, it.catalogId) in disabledCatalogKeys }
        .map { if (state.hideUnreleasedContent) ReleaseDateFilter.filterUnreleased(it, today) else it }
        .filter { it.items.isNotEmpty() }
    // Seven hero items spread over the hero catalogs, the first catalogs taking the remainder.
    val heroRows = rows.filter { catalogKey(it.addonId, it.apiType, it.catalogId) in heroCatalogKeys }
    val quota = 7 / heroRows.size.coerceAtLeast(1)
    val heroItems = heroRows.flatMapIndexed { index, row ->
        row.items.take(quota + if (index < 7 % heroRows.size.coerceAtLeast(1)) 1 else 0)
    }
    catalogsLoaded = pendingCatalogKeys.all { it in catalogRowsByKey || it in failedCatalogKeys }
    visibleCatalogRows = rows
    catalogRowsFlow.value = rows
    mutableHomeState.update {
        it.copy(
            catalogs = rows,
            heroItems = heroItems,
            gridItems = if (it.layout == HomeLayout.GRID) gridItemsOf(rows, heroItems, it) else it.gridItems,
            catalogState = HomeRowsState(rows, buildRowsIndex(rows)),
            isLoading = rows.isEmpty() && !catalogsLoaded
        )
    }
    // With TMDB on, the hero items are enriched (HomeCoroutineTask reuses an unchanged result).
    if (tmdbSettings.enabled && heroItems.isNotEmpty()) {
        viewModelScope.launch { HomeCoroutineTask(this@rebuildCatalogRows, heroItems, tmdbSettings, state.layout).invoke(this) }
    }
}

internal fun HomeViewModel.buildRowsIndex(rows: List<CatalogRow>): HomeRowsIndex {
    val rowIndexByKey = LinkedHashMap<String, Int>()
    val rowByKey = LinkedHashMap<String, CatalogRow>()
    val itemIndexByKey = LinkedHashMap<String, Int>()
    val itemRowByKey = LinkedHashMap<String, String>()
    val rowItemCountByKey = LinkedHashMap<String, Int>()
    val rowPageByKey = LinkedHashMap<String, Int>()
    rows.forEachIndexed { index, row ->
        val key = catalogKey(row.addonId, row.apiType, row.catalogId)
        rowIndexByKey[key] = index
        rowByKey[key] = row
        rowItemCountByKey[key] = row.items.size
        rowPageByKey[key] = row.currentPage
        row.items.forEachIndexed { itemIndex, item ->
            itemIndexByKey["${key}_${item.id}"] = itemIndex
            itemRowByKey["${key}_${item.id}"] = key
        }
    }
    val pagedRowKeys = rows.filter { it.hasMore }.map { catalogKey(it.addonId, it.apiType, it.catalogId) }.toSet()
    return HomeRowsIndex(
        rowIndexByKey, rowByKey, itemIndexByKey, itemRowByKey, rowItemCountByKey, pagedRowKeys, rowPageByKey,
        rowByKey.keys.toSet()
    )
}

/** The grid with its hero cell showing [heroItems] (as enriched); the other cells stay. */
fun HomeViewModel.rebuildGridItems(gridItems: List<GridItem>, heroItems: List<MetaPreview>): List<GridItem> =
    gridItems.map { if (it is GridItem.Hero) GridItem.Hero(heroItems) else it }

/** Cancels the catalog and trailer loads still running. */
internal fun HomeViewModel.cancelPendingJobs() {
    catalogsJob?.cancel()
    catalogRefreshJob?.cancel()
    trailerJob?.cancel()
    watchProgressJob?.cancel()
}
