package app.home

import android.os.SystemClock
import android.util.Log
import app.coroutines.Loading
import app.coroutines.Success
import app.settings3.FullyWatchedStore
import app.settings3.WatchedItemsRepository
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.TmdbSettings
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/*
 * What the continue-watching sync (continueWatchingSync), its next-up collector
 * (collectSeriesWatchItems, loadContinueWatchingEntry) and its warm-up (loadContinueWatching)
 * call on the view model: the next-up resolver itself, the seeds' rules and the stores they read.
 */

/** The resolver's source: the view model, which holds the meta and resolution caches. */
typealias ContinueWatchingRepository = HomeViewModel

/** The TMDB settings the rebuild runs with; the art of the entries follows them ([enrichContinueWatching]). */
typealias ContinueWatchingSettings = TmdbSettings

/** The continue watching row as the sync publishes it; the home state follows [items]. */
data class ContinueWatchingSection(val items: List<ContinueWatchingItem2> = emptyList())

/** Timings of one continue-watching rebuild, in the log. */
class ContinueWatchingTrace {
    private val startedAt = SystemClock.elapsedRealtime()

    fun mark(step: String) {
        Log.d(TAG, "$step after ${SystemClock.elapsedRealtime() - startedAt} ms")
    }

    companion object {
        private const val TAG = "ContinueWatching"

        fun record(settings: ContinueWatchingSettingsSnapshot) {
            Log.d(TAG, "rebuild: ${settings.items.size} in progress, ${settings.nextUpSeeds.size} next-up seeds, ${settings.daysCap} days")
        }
    }
}

/** "movie" and "series" under any of the names addons give them (ResetHomeLayoutEvent's keys). */
internal fun isSeriesContentType(contentType: String): Boolean = ResetHomeLayoutEvent.contentTypeKey(contentType) == "series"

internal fun isSeriesType(contentType: String): Boolean = isSeriesContentType(contentType)

/** A title to resume: started, not watched to the end. */
internal fun WatchProgress.isContinueEligible(): Boolean = isInProgress()

internal fun isContinueWatchingCandidate(progress: WatchProgress): Boolean = progress.isContinueEligible()

/** An episode watched to the end, whose next episode is offered. */
internal fun isNextUpSeed(progress: WatchProgress): Boolean = progress.isCompleted()

internal fun shouldTrackNextEpisode(progress: WatchProgress): Boolean = isNextUpSeed(progress)

/** The most recently watched of one title's entries. */
internal fun latestProgress(progress: List<WatchProgress>): WatchProgress? = progress.maxByOrNull { it.lastWatched }

internal fun latestEpisodeProgress(progress: List<WatchProgress>): WatchProgress? = latestProgress(progress)

/** One entry per title, the first of each (the list comes most recent first). */
internal fun deduplicateProgress(progress: List<WatchProgress>): List<WatchProgress> = progress.distinctBy { it.contentId }

/** The key a dismissed next-up entry is stored under ("contentId|season|episode"). */
internal fun episodeKey(season: Int?, episode: Int?, contentId: String): String = "$contentId|${season ?: 0}|${episode ?: 0}"

/** In-progress entries first, then the next-up ones. */
internal fun mergeContinueWatching(inProgressItems: List<ContinueWatchingItem>, nextUpItems: List<SeriesWatchItem>): List<ContinueWatchingItem2> =
    mergeContinueWatchingItems(inProgressItems, nextUpItems)

/** Every watched title and episode, as the watched marks keep them. */
internal val WatchedItemsRepository.allWatchedItems: Flow<List<WatchedItem>> get() = watchedItems

/** The series watched to their last aired episode (the fully watched store). */
internal val HomeViewModel.completedSeriesRepository: FullyWatchedStore get() = watchedSeriesStateHolder
internal val HomeViewModel.completedSeriesStore: FullyWatchedStore get() = watchedSeriesStateHolder
internal val FullyWatchedStore.completedSeriesIds: StateFlow<Set<String>> get() = stateFlow
internal fun FullyWatchedStore.setCompletedSeriesIds(ids: Set<String>) = updateFullyWatchedIds(ids)

/** What is left of home's minimum start time; the row's art waits for it. */
internal fun HomeViewModel.remainingMinimumDelay(): Long = remainingStartupDelayMs()

/**
 * The next-up entries of the series among [seeds] (each its latest finished episode), not those
 * with an entry in progress nor those dismissed; [onPartial] gets them as they resolve.
 */
internal suspend fun HomeViewModel.resolveNextUp(
    items: List<WatchProgress>,
    seeds: List<WatchProgress>,
    inProgressItems: List<ContinueWatchingItem>,
    dismissedNextUp: Set<Any>,
    showUnairedNextUp: Boolean,
    trace: ContinueWatchingTrace,
    onPartial: suspend (List<SeriesWatchItem>) -> Unit,
): List<SeriesWatchItem> = coroutineScope {
    val dismissed = dismissedNextUp.mapTo(HashSet()) { it.toString() }
    // A removed entry is dismissed under its own key (the next episode's), the seed's under its.
    fun List<SeriesWatchItem>.kept() = filterNot { episodeKey(it.season, it.episode, it.contentId) in dismissed }
    collectSeriesWatchItems(items, inProgressItems, seeds, dismissed, this@resolveNextUp, showUnairedNextUp, tmdbSettings) { onPartial(it.kept()) }
        .kept()
        .also { trace.mark("next up: ${it.size}") }
}

/** The collector's resolve step: [buildNextUpItem] of the view model, with the unaired ones when [includeHidden]. */
internal suspend fun resolveSeriesWatchItem(
    repository: ContinueWatchingRepository,
    progress: WatchProgress,
    includeHidden: Boolean,
    settings: ContinueWatchingSettings,
): SeriesWatchItem? = repository.buildNextUpItem(progress, includeHidden)

/**
 * The next-up entry after [progress] (a finished episode): the next regular episode of the
 * series' meta (fetched once into cwMetaCache), null when the series has none after it or when
 * it has not aired and [showUnaired] is off. Each seed's answer is kept in
 * cwNextUpResolutionCache.
 */
internal suspend fun HomeViewModel.buildNextUpItem(progress: WatchProgress, showUnaired: Boolean): SeriesWatchItem? {
    val season = progress.season ?: return null
    val episode = progress.episode ?: return null
    val cacheKey = "${progress.contentId}|$season|$episode|$showUnaired"
    if (synchronized(cwNextUpResolutionCache) { cacheKey in cwNextUpResolutionCache }) return cwNextUpResolutionCache[cacheKey]
    val meta = seriesMeta(progress) ?: return null
    return nextEpisodeOf(meta, progress, season, episode, showUnaired).also { cwNextUpResolutionCache[cacheKey] = it }
}

/** The meta of [progress]'s series, from cwMetaCache or the installed addons. */
private suspend fun HomeViewModel.seriesMeta(progress: WatchProgress): Meta? {
    val key = "${ResetHomeLayoutEvent.contentTypeKey(progress.contentType)}:${progress.contentId}"
    synchronized(cwMetaCache) { cwMetaCache[key] }?.let { return it }
    return try {
        val meta = (metaRepository.getMeta(progress.contentType, progress.contentId).first { it !is Loading } as? Success<Meta>)?.data
        meta?.also { synchronized(cwMetaCache) { cwMetaCache[key] = it } }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("HomeViewModel", "Next up: no meta for ${progress.contentId}: ${e.message}")
        null
    }
}

private fun nextEpisodeOf(meta: Meta, progress: WatchProgress, season: Int, episode: Int, showUnaired: Boolean): SeriesWatchItem? {
    val next = meta.videos
        .filter { it.season != null && it.episode != null && it.season != 0 }
        .sortedWith(compareBy({ it.season }, { it.episode }))
        .firstOrNull { it.season!! > season || (it.season == season && it.episode!! > episode) }
        ?: return null
    val releasedAt = next.released?.let(::releaseMillis)
    val hasAired = if (releasedAt != null) releasedAt <= System.currentTimeMillis() else next.available != false
    if (!hasAired && !showUnaired) return null
    // Out since the user finished the episode before it: a new episode, or a new season.
    val isNewRelease = hasAired && releasedAt != null && releasedAt > progress.lastWatched
    return SeriesWatchItem(
        EpisodeDetails(
            progress.contentId, progress.contentType, meta.name, meta.poster ?: progress.poster,
            meta.background ?: progress.backdrop, next.id, next.season!!, next.episode!!, next.title,
            next.thumbnail, if (hasAired) null else next.released?.take(10), hasAired, isNewRelease,
            isNewRelease && next.season != season,
        )
    )
}

/** An addon's release date ("2020-02-03T00:00:00.000Z" or "2020-02-03") in milliseconds; null when unreadable. */
private fun releaseMillis(released: String): Long? =
    runCatching { Instant.parse(released).toEpochMilli() }.getOrNull()
        ?: runCatching { LocalDate.parse(released.take(10)).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }.getOrNull()

/**
 * With TMDB's "Enrich continue watching" on, the art of [items] that lack it comes from TMDB;
 * the row is published again when any entry changed and it still shows [items].
 */
internal suspend fun HomeViewModel.enrichContinueWatching(items: List<ContinueWatchingItem2>, trace: ContinueWatchingTrace) {
    val settings = tmdbSettings
    if (!settings.enabled || !settings.enrichContinueWatching || !settings.useArtwork || items.isEmpty()) return
    val enriched = items.map { item ->
        try {
            val tmdbId = tmdbService.lookupTmdbId(item.contentId, item.contentType) ?: return@map item
            val art = tmdbMetadataService.fetchEnrichment(tmdbId, ContentType.fromString(item.contentType), settings.language) ?: return@map item
            when (item) {
                is ContinueWatchingItem -> item.copy(
                    progress = item.progress.copy(
                        poster = item.progress.poster ?: art.posterUrl,
                        backdrop = item.progress.backdrop ?: art.backdropUrl,
                        logo = item.progress.logo ?: art.logoUrl,
                    )
                )
                is SeriesWatchItem -> item.copy(
                    details = item.details.copy(poster = item.details.poster ?: art.posterUrl, backdrop = item.details.backdrop ?: art.backdropUrl)
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("HomeViewModel", "Continue watching art for ${item.contentId}: ${e.message}")
            item
        }
    }
    trace.mark("art")
    if (enriched != items) {
        _catalogRowsState.update { section -> if (section.items == items) section.copy(items = enriched) else section }
    }
}
