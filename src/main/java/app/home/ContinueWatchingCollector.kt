/*
 * Builds the list of series episodes to resume next to the existing continue-watching entries.
 * First it finds the newest watch time for each series that has a season and episode. Entries
 * older than that time are dropped, and the content ids of the entries that remain block the same
 * series from being tracked. Tracked series are then reduced to their latest episode, filtered
 * against dismissed keys, sorted by recency and capped at 15. Each one is resolved on the IO
 * dispatcher through loadContinueWatchingEntry, and all the jobs share one semaphore, one mutex
 * and one result map.
 */
package app.home

import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/**
 * Picks the tracked series that are not already covered by the existing
 * entries or dismissed, resolves up to 15 of them in parallel and returns
 * the resolved items.
 */
internal suspend fun CoroutineScope.collectSeriesWatchItems(
    allProgress: List<WatchProgress>,
    entries: List<ContinueWatchingItem>,
    seriesProgress: List<WatchProgress>,
    dismissedKeys: Set<String>,
    repository: ContinueWatchingRepository,
    includeHidden: Boolean,
    settings: ContinueWatchingSettings,
    onUpdate: suspend (List<SeriesWatchItem>) -> Unit
): List<SeriesWatchItem> {
    // Newest lastWatched for each series content id, counting only progress that has both season
    // and episode set.
    val latestSeriesProgressByContent = allProgress.asSequence()
        .filter { isSeriesType(it.contentType) }
        .filter { it.season != null }
        .filter { it.episode != null }
        .groupBy { it.contentId }
        .mapValues { (_, items) -> items.maxOfOrNull { it.lastWatched } ?: Long.MIN_VALUE }

    // Entries superseded by a newer series progress of the same content are left out.
    val mergedEntries = entries.map { it.progress }
        .filter { progress ->
            val latestProgressForContent = latestSeriesProgressByContent[progress.contentId]
            // An entry watched at 100 is dropped when the same content has series progress at 200,
            // while an entry at 200 or later stays.
            isContinueWatchingCandidate(progress) &&
                !(latestProgressForContent != null &&
                    latestProgressForContent != Long.MIN_VALUE &&
                    progress.lastWatched < latestProgressForContent)
        }

    val mergedContentIds = mergedEntries.map { it.contentId }.toSet()

    // Season 0 progress is excluded, latestEpisodeProgress keeps one progress per content, and
    // contents where it returns null are dropped.
    val trackedSeriesItems = seriesProgress
        .filter { progress ->
            isSeriesType(progress.contentType) &&
                progress.season != null && progress.episode != null &&
                progress.season != 0 &&
                shouldTrackNextEpisode(progress)
        }
        .groupBy { it.contentId }
        .mapNotNull { (_, items) -> latestEpisodeProgress(items) }
        .filterNot { trackedProgress ->
            trackedProgress.contentId in mergedContentIds
        }
        .filterNot { trackedProgress ->
            episodeKey(trackedProgress.season, trackedProgress.episode, trackedProgress.contentId) in dismissedKeys
        }
        .sortedByDescending { it.lastWatched }
        .take(15)

    trackedSeriesItems.joinToString { it.contentId }
    mergedContentIds.joinToString()

    // Returning here skips creating the semaphore and launching any jobs when nothing is tracked.
    if (trackedSeriesItems.isEmpty()) {
        return emptyList()
    }

    // At most four items are resolved at the same time.
    val semaphore = Semaphore(4)
    val mutex = Mutex()
    // Keyed by content id and written only under the mutex, so the order follows job completion
    // rather than recency.
    val seriesItems = LinkedHashMap<String, SeriesWatchItem>()
    trackedSeriesItems.map { progress ->
        launch(Dispatchers.IO) {
            loadContinueWatchingEntry(
                semaphore,
                repository,
                progress,
                includeHidden,
                settings,
                mutex,
                onUpdate,
                seriesItems
            )
        }
    }.joinAll()
    // joinAll has waited for every job, so the map is complete here; items that resolved to null
    // are absent.
    return seriesItems.values.toList()
}
