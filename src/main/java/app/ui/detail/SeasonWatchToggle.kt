/*
 * Marks or unmarks all numbered episodes of one season as a suspend action. Each path keeps only
 * the episodes whose watched status would change and puts all their keys in pendingKeys. It then
 * calls the sync manager one episode at a time and drops each key when its call ends. Finally it
 * shows a message with the number of calls that succeeded.
 */
package app.ui.detail

import android.util.Log
import com.sysalin.tv.domain.model.Meta
import com.skrcatelog.app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SeasonWatchToggle(
    private val mode: Int,
    private val season: Int,
    private val meta: Meta,
    private val viewModel: ContentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // mode 0 unmarks; every other value marks.
            0 -> unmarkSeason()
            else -> markSeason()
        }
    }

    private suspend fun unmarkSeason() {
        val episodes = meta.videos.filter { e -> e.season == season && e.episode != null }
        // An episode counts as watched if its progress entry reports completed or its season and
        // episode pair is in watchedEpisodes; either one is enough.
        val toUnmark = episodes.filter { ep ->
            viewModel.state.value.watchProgress[ep.season!! to ep.episode!!]?.isCompleted() == true ||
                viewModel.state.value.watchedEpisodes.contains(ep.season to ep.episode)
        }
        if (toUnmark.isEmpty()) {
            viewModel.showMessage(viewModel.context.getString(R.string.detail_no_watched_episodes), false)
            return
        }

        val pendingKeys = toUnmark.map { ep -> viewModel.episodeKey(ep) }.toSet()
        // All keys are added before the first sync call so the whole batch shows as pending at
        // once.
        viewModel.state.update { s -> s.copy(pendingKeys = s.pendingKeys + pendingKeys) }

        var unmarkedCount = 0
        for (ep in toUnmark) {
            val key = viewModel.episodeKey(ep)
            try {
                viewModel.syncManager.unmarkEpisode(
                    contentId = viewModel.currentId,
                    season = viewModel.currentSeasonKey(),
                    seasonNumber = ep.season!!,
                    episode = ep.episode!!,
                )
                unmarkedCount++
            } catch (c: CancellationException) {
                viewModel.state.update { s -> s.copy(pendingKeys = s.pendingKeys - pendingKeys) }
                throw c
            } catch (t: Throwable) {
                Log.w("MetaDetailsViewModel", "Failed to unmark S${ep.season}E${ep.episode}: ${t.message}")
            }
            // Runs after both success and a logged failure. Example: three episodes with one
            // failure end with no pending keys and a count of 2.
            viewModel.state.update { s -> s.copy(pendingKeys = s.pendingKeys - key) }
        }
        viewModel.showMessage(viewModel.context.getString(R.string.detail_marked_episodes_unwatched, unmarkedCount), false)
    }

    private suspend fun markSeason() {
        val episodes = meta.videos.filter { e -> e.season == season && e.episode != null }
        // This is the reverse of the unmark filter: only episodes that are neither completed nor
        // in watchedEpisodes are sent.
        val toMark = episodes.filter { ep ->
            viewModel.state.value.watchProgress[ep.season!! to ep.episode!!]?.isCompleted() != true &&
                !viewModel.state.value.watchedEpisodes.contains(ep.season to ep.episode)
        }
        if (toMark.isEmpty()) {
            viewModel.showMessage(viewModel.context.getString(R.string.detail_all_episodes_watched), false)
            return
        }

        val pendingKeys = toMark.map { ep -> viewModel.episodeKey(ep) }.toSet()
        viewModel.state.update { s -> s.copy(pendingKeys = s.pendingKeys + pendingKeys) }

        var markedCount = 0
        for (ep in toMark) {
            val key = viewModel.episodeKey(ep)
            try {
                viewModel.syncManager.markEpisode(
                    contentId = viewModel.currentId,
                    progress = viewModel.episodeProgress(meta, ep),
                )
                markedCount++
            } catch (c: CancellationException) {
                viewModel.state.update { s -> s.copy(pendingKeys = s.pendingKeys - pendingKeys) }
                throw c
            } catch (t: Throwable) {
                Log.w("MetaDetailsViewModel", "Failed to mark S${ep.season}E${ep.episode} as watched: ${t.message}")
            }
            viewModel.state.update { s -> s.copy(pendingKeys = s.pendingKeys - key) }
        }
        viewModel.showMessage(viewModel.context.getString(R.string.detail_marked_episodes_watched, markedCount), false)
    }
}
