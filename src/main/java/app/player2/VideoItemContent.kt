/*
 * Composes one episode row of a lazy list, deriving its focus and watched state from the shared
 * PlayerUiState.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.detail.ClickHandler
import androidx.compose.ui.focus.FocusRequester as ConnectionGuard
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

class VideoItemContent(val videos: List<Video>,
                       val state: PlayerUiState,
                       val selectedIndex: Int,
                       val mode: Int,
                       val token: ConnectionGuard,
                       val onSelect: (Video) -> Unit) {

    @Composable()
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val video = videos[index]
        val currentEpisode = video.season == state.currentSeason && video.episode == state.currentEpisode
        // Focus priority: selectedIndex 3 focuses only item 3. A negative selectedIndex with mode
        // >= 0 focuses the current episode. With both negative, item 0 is focused.
        val isFocused = if (selectedIndex >= 0) {
            index == selectedIndex
        } else if (mode >= 0) {
            currentEpisode
        } else {
            index == 0
        }

        // A video missing its season or episode gets no key, so it is never marked watched.
        val episodeKey = if (video.season == null || video.episode == null) {
            null
        } else {
            Pair(video.season, video.episode)
        }

        val existing = if (episodeKey != null) state.watchProgress[episodeKey] as WatchProgress? else null
        // An episode counts as watched if its stored progress is completed or its key is in
        // watchedEpisodes.
        val isWatched = if (episodeKey != null) (existing != null && existing.isCompleted() || state.watchedEpisodes.contains(episodeKey)) else false

        // The click handler is remembered per onSelect and video, so it is rebuilt only when
        // either one changes.
        PlayerUtils.VideoItem(video, currentEpisode, isWatched, state.isCompact, token, isFocused, remember(onSelect, video) { ClickHandler(onSelect, video, 2) })
    }
}
