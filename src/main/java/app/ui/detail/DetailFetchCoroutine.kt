package app.ui.detail

import app.settings3.TrailerSettings2
import app.ui.content.CompanyFocusHandler
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

/**
 * The collectors of runDetailLoad that write more than one flag, chosen by [kind]: 0 the library
 * source mode (reading the Trakt library once), 1 the user's Trakt lists, 2 the trailer settings, 3 the title's watch progress and
 * watched marks, 4 the next episode, else the Trakt comments of a newly loaded meta.
 */
class DetailFetchCoroutine(
    private val kind: Int,
    private val viewModel: ContentViewModel,
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        val uiState = viewModel.uiState
        when (kind) {
            0 -> {
                uiState.update { it.copy(sourceMode = value as LibrarySourceMode) }
                // With Trakt as the source, the title's watchlist and list marks come from the
                // Trakt library, read here when nothing has read it yet.
                val trakt = viewModel.libraryRepository.traktSource
                if (value == LibrarySourceMode.TRAKT && trakt.snapshot.value.tabs.isEmpty()) runCatching { trakt.readLibrary() }
            }
            1 -> uiState.update { it.copy(pickerLists = value as List<LibraryListTab>) }
            2 -> uiState.update { it.copy(isTrailerEnabled = (value as TrailerSettings2).enabled) }
            3 -> {
                val (progress, watched) = value as Pair<Map<String, WatchProgress>, List<WatchedItem>>
                val contentId = viewModel.currentId
                // Only this title's episodes count, each by its season and episode.
                val episodes = progress.values
                    .filter { it.contentId == contentId && it.season != null && it.episode != null }
                    .associateBy { it.season!! to it.episode!! }
                val watchedEpisodes = watched
                    .filter { it.contentId == contentId && it.season != null && it.episode != null }
                    .map { it.season to it.episode }
                    .toSet()
                uiState.update { it.copy(watchProgress = episodes, episodeProgress = episodes, watchedEpisodes = watchedEpisodes) }
            }
            4 -> uiState.update { it.copy(nextEpisode = value as Video?) }
            // Comments load while the Trakt setting shows them, whether it comes before or after the meta.
            else -> viewModel.traktSettings.showMetaCommentsFlow.distinctUntilChanged().collectLatest { shown ->
                if (shown == true) coroutineScope { CompanyFocusHandler(viewModel, value as Meta, false, 1).invoke(this) }
            }
        }
    }
}
