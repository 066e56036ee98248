/*
 * Rebuilds the continue-watching row in stages. It filters progress and next-up seeds to a recency
 * window and publishes in-progress entries first, then publishes merged next-up results as each
 * batch resolves, then publishes the final merged list. Along the way it uses cached metadata to
 * recompute which series have every aired episode watched, and updates the completed-series
 * repository only when that set changed. Series with no cached metadata or next-up resolution get
 * seeds that are resolved in a coroutine launched on the given scope, and the merged list is
 * enriched after any remaining minimum delay.
 */
package app.home

import android.os.SystemClock
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun HomeViewModel.continueWatchingSync(
    scope: CoroutineScope,
    settings: ContinueWatchingSettingsSnapshot,
) {
    val trace = ContinueWatchingTrace()
    val startedAt = SystemClock.elapsedRealtime()
    val items = settings.items
    val nextUpSeeds = settings.nextUpSeeds
    val daysCap = settings.daysCap
    val dismissedNextUp = settings.dismissedNextUp
    val showUnairedNextUp = settings.showUnairedNextUp

    // A daysCap of 0 means no cutoff, so every entry passes isAfter. Otherwise the cutoff is now
    // minus daysCap whole days; for example, 30 days gives now minus 2,592,000,000 ms.
    val daysAgoMs = if (daysCap == 0) null else System.currentTimeMillis() - daysCap * 86_400_000L
    fun WatchProgress.isAfter(cutoff: Long?): Boolean =
        cutoff == null || lastWatched > cutoff

    // Keeps the newest entries first and caps them at 150 after the cutoff filter; the seeds below
    // get the same treatment.
    val recentItems = items
        .asSequence()
        .filter { item -> item.isAfter(daysAgoMs) }
        .sortedByDescending { item -> item.lastWatched }
        .take(150)
        .toList()

    val recentSeeds = nextUpSeeds
        .asSequence()
        .filter { item -> item.isAfter(daysAgoMs) }
        .sortedByDescending { item -> item.lastWatched }
        .take(150)
        .toList()

    ContinueWatchingTrace.record(settings)

    val inProgressItems = buildList {
        // Only continue-eligible entries are deduplicated and wrapped, so each later merge starts
        // from this list.
        for (progress in deduplicateProgress(recentItems.filter(WatchProgress::isContinueEligible))) {
            add(ContinueWatchingItem(progress))
        }
    }
    // An empty in-progress list leaves the current row untouched at this point instead of clearing
    // it.
    if (inProgressItems.isNotEmpty()) {
        _catalogRowsState.update { currentSection ->
            if (currentSection.items == inProgressItems) currentSection
            else currentSection.copy(items = inProgressItems)
        }
    }

    // The lock makes batch callbacks merge and publish one at a time, so two partial results
    // cannot interleave their state updates.
    val progressLock = Mutex()
    val publishedBatches = AtomicInteger(0)
    val nextUpItems = resolveNextUp(
        recentItems,
        recentSeeds,
        inProgressItems,
        dismissedNextUp,
        showUnairedNextUp,
        trace,
    ) { partialNextUp ->
        progressLock.withLock {
            publishedBatches.incrementAndGet()
            val partial = mergeContinueWatching(inProgressItems, partialNextUp)
            _catalogRowsState.update { currentSection ->
                if (currentSection.items == partial) currentSection
                else currentSection.copy(items = partial)
            }
        }
    }

    val watchedItems: List<WatchedItem> = watchedItemsPreferences
        .watchedItems.first()

    // Only episode-level history entries count, so a series qualifies once any season and episode
    // pair of it is recorded.
    val watchedSeriesIds = watchedItems
        .filter { it.season != null && it.episode != null }
        .map { it.contentId }
        .toSet()

    // Series whose every aired episode (specials excluded) is already in the watched history.
    val fullyWatchedSeriesIds = ArrayList<String>()
    for (seriesId in watchedSeriesIds) {
        // The "series:" key is tried before "tv:". A series with neither key is skipped here and
        // picked up again below as seriesWithoutMeta.
        var meta: Meta? = synchronized(cwMetaCache) { cwMetaCache["series:$seriesId"] }
        if (meta == null) {
            meta = synchronized(cwMetaCache) { cwMetaCache["tv:$seriesId"] }
        }
        if (meta == null) continue
        val episodes = meta.videos.filter { video ->
            video.season != null && video.episode != null && video.season != 0
        }
        // An episode counts as aired unless it is marked unavailable and has no non-blank release
        // date. Season 0 was already dropped above.
        val airedEpisodes = episodes.filter { video ->
            video.available != false || !video.released.isNullOrBlank()
        }
        if (airedEpisodes.isEmpty()) continue
        val watchedEpisodes = watchedItems
            .filter { it.contentId == seriesId && it.season != null && it.episode != null }
            .map { it.season!! to it.episode!! }
            .toSet()
        // For example, aired S1E1 and S1E2 with watched {(1,1),(1,2)} marks the series complete,
        // while a missing (1,2) does not.
        if (airedEpisodes.all { (it.season!! to it.episode!!) in watchedEpisodes }) {
            fullyWatchedSeriesIds.add(seriesId)
        }
    }
    val fullyWatchedSet = fullyWatchedSeriesIds.toSet()
    if (completedSeriesRepository.completedSeriesIds.value != fullyWatchedSet) {
        completedSeriesRepository.setCompletedSeriesIds(fullyWatchedSet)
    }

    val recentSeriesSeedIds = recentSeeds
        .filter { isSeriesContentType(it.contentType) && it.season != null && it.episode != null }
        .map { it.contentId }
        .toSet()
    // These are series whose seeds fell outside the day cutoff or the 150 cap, since the recent
    // ones are subtracted.
    val outOfWindowSeriesIds = nextUpSeeds
        .filter { isSeriesContentType(it.contentType) && it.season != null && it.episode != null }
        .map { it.contentId }
        .toSet() - recentSeriesSeedIds

    val seriesWithoutMeta = watchedSeriesIds.filter { seriesId ->
        synchronized(cwMetaCache) {
            cwMetaCache["series:$seriesId"] == null && cwMetaCache["tv:$seriesId"] == null
        }
    }

    // Series that have no cached next-up resolution yet.
    val unresolvedSeriesIds = (outOfWindowSeriesIds + seriesWithoutMeta.toSet()).filter { seriesId ->
        synchronized(cwNextUpResolutionCache) {
            // Any cache key beginning with the series id and "|" counts as already resolved.
            cwNextUpResolutionCache.keys.none { key -> key.startsWith("$seriesId|") }
        }
    }.toSet()

    if (unresolvedSeriesIds.isNotEmpty()) {
        val finishedSeeds = nextUpSeeds
            .filter { it.contentId in unresolvedSeriesIds }
            .filter {
                isSeriesContentType(it.contentType) && it.season != null && it.episode != null && it.season != 0
            }
            .filter { isNextUpSeed(it) }

        // Without a usable progress entry, the last watched episode stands in as the seed.
        val syntheticSeeds = unresolvedSeriesIds
            .filter { seriesId -> finishedSeeds.none { it.contentId == seriesId } }
            .mapNotNull { seriesId ->
                val lastWatchedEpisode = watchedItems.filter { it.contentId == seriesId && it.season != null && it.episode != null }
                    .maxWithOrNull(compareBy<WatchedItem>({ it.season }, { it.episode }))
                // The highest season, then episode, stands in as a fully watched seed at 100
                // percent, with position and duration of 1.
                lastWatchedEpisode?.let { item ->
                    WatchProgress(
                        seriesId, "series", item.title, null, null, null, seriesId,
                        item.season, item.episode, null, 1L, 1L, item.watchedAt,
                        progressPercent = 100f,
                    )
                }
            }

        // Keeps one latest entry per series and resolves at most 15 series.
        val backgroundSeeds = (finishedSeeds + syntheticSeeds)
            .groupBy { it.contentId }
            .mapNotNull { (_, progress) -> latestProgress(progress) }
            .take(15)
        if (backgroundSeeds.isNotEmpty()) {
            // The launch is not awaited, so the row below is published before the background
            // results arrive.
            scope.launch(Dispatchers.Default) {
                loadContinueWatching(backgroundSeeds, inProgressItems, nextUpItems, showUnairedNextUp)
            }
        }
    }

    // This final publish replaces whatever partial batch was shown last.
    val merged = mergeContinueWatching(inProgressItems, nextUpItems)
    _catalogRowsState.update { currentSection ->
        if (currentSection.items == merged) currentSection
        else currentSection.copy(items = merged)
    }

    val remainingDelay = remainingMinimumDelay()

    if (remainingDelay > 0L) {
        delay(remainingDelay)
    }

    // Enrichment always works on the full merged list, never on a partial batch.
    enrichContinueWatching(merged, trace)
}
