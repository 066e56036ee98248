/*
 * Builds next-up entries for the watch progress in parallel, then recomputes the fully watched
 * series from the watched-item preferences and the cached metadata. Finally it merges the pending
 * and next-up entries with the in-progress list into the home state. The completed-series store is
 * written only when its set changes. The home list is left untouched when no next-up entry
 * resolves.
 */
package app.home

import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Resolves next-up items for the given progress entries, refreshes the set of fully watched series
 * and publishes the merged continue watching list.
 */
internal suspend fun HomeViewModel.loadContinueWatching(
    progressItems: List<WatchProgress>,
    inProgressItems: List<ContinueWatchingItem>,
    pendingItems: List<ContinueWatchingItem2>,
    nextUpFlag: Boolean
) = coroutineScope {
    // At most four progress entries are resolved at the same time
    val semaphore = Semaphore(4)
    // Each entry gets its own coroutine, and awaitAll keeps the input order. Entries for which
    // buildNextUpItem returns null are dropped.
    val nextUpItems = progressItems.map { progress ->
        async { semaphore.withPermit { buildNextUpItem(progress, nextUpFlag) } }
    }.awaitAll().filterNotNull()

    val watchedItems = watchedItemsPreferences.allWatchedItems.first()
    val watchedEpisodes = watchedItems.filter { it.season != null && it.episode != null }
    val seriesIds = watchedEpisodes.map { it.contentId }.toSet()

    // A series counts as fully watched when every released regular episode has been watched
    val fullyWatchedSeriesIds = seriesIds.filter { contentId ->
        val meta = synchronized(cwMetaCache) { cwMetaCache["series:$contentId"] }
            ?: synchronized(cwMetaCache) { cwMetaCache["tv:$contentId"] }
            ?: return@filter false
        // Specials in season 0 are ignored, and so are videos without a season or episode number.
        val episodes = meta.videos.filter { video ->
            video.season != null && video.episode != null && video.season != 0
        }
        // An episode is left out only when it is marked unavailable and has no release date. An
        // episode whose available flag is null still counts.
        val releasedEpisodes = episodes.filter { video ->
            !(video.available == false && video.released.isNullOrBlank())
        }
        // An empty list would make all() return true, so this check stops a series with nothing
        // released from being marked fully watched.
        if (releasedEpisodes.isEmpty()) return@filter false
        val watchedPairs = watchedItems
            .filter { it.contentId == contentId && it.season != null && it.episode != null }
            .map { it.season!! to it.episode!! }
            .toSet()
        releasedEpisodes.all { video -> (video.season!! to video.episode!!) in watchedPairs }
    }.toSet()

    if (completedSeriesStore.completedSeriesIds.value != fullyWatchedSeriesIds) {
        completedSeriesStore.setCompletedSeriesIds(fullyWatchedSeriesIds)
    }

    if (nextUpItems.isNotEmpty()) {
        val merged = mergeContinueWatchingItems(inProgressItems, pendingItems + nextUpItems)
        mutableHomeState.update { state ->
            if (state.continueWatchingItems != merged) state.copy(continueWatchingItems = merged) else state
        }
    }
}
