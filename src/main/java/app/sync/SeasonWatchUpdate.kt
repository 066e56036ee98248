/*
 * Detail-screen helpers: concurrent library tab loading, scrolling to and focusing an episode, and
 * toggling an episode's watched status, which marks it busy in state around the repository call.
 */
package app.sync

import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video
import com.skrcatelog.app.R
import details.DetailScreenMetrics
import app.ui.detail.ContentViewModel as MetaDetailsViewModel
import app.focus.requestFocusWithRetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Density

/**
 * Starts one async load per tab, awaits results in tab order and builds a map from the returned
 * pairs; a later duplicate key wins.
 */
private suspend fun LibraryRepository.syncLibraryTabs(
    tabs: List<LibraryListTab>,
    scope: CoroutineScope
): Map<*, *> {
    // Limits how many tabs are loaded at the same time
    val semaphore = Semaphore(maxConcurrentTabLoads)
    return tabs.map { tab ->
        scope.async {
            this@syncLibraryTabs.loadTab(semaphore, tab)
        }
    }.map { it.await() }.toMap()
}

private suspend fun scrollToEpisode(
    focusRequestToken: Int,
    episodeId: String?,
    episodes: List<Video>,
    density: Density,
    listState: LazyListState,
    focusRequester: FocusRequester?,
    metrics: DetailScreenMetrics
) {
    // Does nothing without a positive token, a non-blank id and a non-empty list.
    if (focusRequestToken <= 0 || episodeId == null || episodeId.isBlank() || episodes.isEmpty()) return
    if (episodes.none { it.id == episodeId }) return
    val index = episodes.indexOfFirst { it.id == episodeId }
    if (index >= 0) {
        // Place the episode about two thirds down the viewport
        val offset = with(density) { (metrics.viewportHeight * 2.0f / 3.0f - metrics.headerHeight).roundToPx() }
        listState.scrollToItem(index, -offset)
    }
    val requester = focusRequester ?: return
    requestFocusWithRetry(requester, 2)
}

internal suspend fun MetaDetailsViewModel.updateEpisodeWatched(
    season: Int,
    episode: Int,
    episodeKey: String,
    meta: Meta,
    video: Video
) {
    _state.update { it.copy(togglingEpisodeKeys = it.togglingEpisodeKeys + episodeKey) }
    // Completed progress or membership in the watched set counts as watched, so the toggle removes
    // progress; otherwise it saves new progress.
    val alreadyWatched = _state.value.episodeProgress[season to episode]?.isCompleted() == true ||
        (season to episode) in _state.value.watchedEpisodes
    runCatching {
        if (alreadyWatched) {
            watchProgressRepository.removeProgress(contentId.value, resolveContentType(), season, episode)
            showMessage(context.getString(R.string.detail_episode_marked_unwatched), false)
        } else {
            watchProgressRepository.saveProgress(buildEpisodeProgress(meta, video))
            showMessage(context.getString(R.string.detail_episode_marked_watched), false)
        }
    }.onFailure { error ->
        showMessage(error.message ?: "Failed to update episode watched status", true)
    }
    // Runs after success and failure alike, since runCatching holds the error.
    _state.update { it.copy(togglingEpisodeKeys = it.togglingEpisodeKeys - episodeKey) }
}
