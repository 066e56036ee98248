package app.player

import androidx.lifecycle.viewModelScope
import app.coroutines.Success
import app.player2.NextEpisodeInfo
import app.player2.PlayerViewModel
import app.player2.ResolveStreamCoroutine
import app.player2.loadStream
import app.settings3.ThresholdUnit
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The series' episodes from the addons, kept as the player's episode list, and the one after
 * the episode playing as the next episode. Once playback passes the threshold (a percentage of the
 * duration, or minutes before the end) the next-episode card shows and, with auto-play of the next
 * episode on, its stream is resolved and started ([playNextEpisode]).
 */
fun PlayerViewModel.loadNextEpisode() {
    nextEpisodeJob?.cancel()
    nextEpisodeJob = viewModelScope.launch {
        val meta = (metaRepository.getMeta(contentType, contentId).lastOrNull() as? Success)?.data ?: return@launch
        val videos = meta.videos.filter { it.season != null && it.episode != null }
            .sortedWith(compareBy({ it.season }, { it.episode }))
        val index = videos.indexOfFirst { it.season == season && it.episode == episode }
        val next = videos.getOrNull(index + 1)?.takeIf { index >= 0 }
        _uiState.update { it.copy(videos = videos, currentSeason = season, currentEpisode = episode, nextEpisode = next?.toNextEpisodeInfo()) }
        if (next == null) return@launch
        while (isActive) {
            val player = player
            val duration = player?.duration ?: 0L
            // The threshold is read from the settings, once they have come.
            if (player != null && duration > 0L && settingsInitialized) {
                val reached = if (thresholdUnit == ThresholdUnit.MINUTES_BEFORE_END) {
                    duration - player.currentPosition <= (thresholdMinutes * 60_000f).toLong()
                } else {
                    player.currentPosition * 100f / duration >= thresholdPercent
                }
                if (reached) break
            }
            delay(500L)
        }
        _uiState.update { it.copy(nextEpisodeCardVisible = true, showNextEpisode = true) }
        if (autoPlayEnabled && _uiState.value.nextEpisode?.hasAired == true) playNextEpisode()
    }
}

private fun Video.toNextEpisodeInfo(): NextEpisodeInfo {
    val aired = released?.let { runCatching { !Instant.parse(it).isAfter(Instant.now()) }.getOrNull() } ?: true
    return NextEpisodeInfo(id, season ?: 0, episode ?: 0, title.orEmpty(), thumbnail, overview, released, aired, null)
}

/**
 * Finds a stream for the next episode as the auto-play settings ask ([ResolveStreamCoroutine]):
 * "playing via" with a countdown, then plays it; or the source list when none is picked.
 */
fun PlayerViewModel.playNextEpisode() {
    val next = _uiState.value.nextEpisode ?: return
    if (_uiState.value.isStreamAutoPlayActive) return
    val video = _uiState.value.videos.firstOrNull { it.id == next.videoId } ?: return
    viewModelScope.launch { ResolveStreamCoroutine(this@playNextEpisode, video, contentType)(this) }
}

/** The playable streams of [video] from every stream addon, in the addons' order. */
suspend fun PlayerViewModel.episodeStreams(video: Video): List<Stream> {
    val result = streamRepository.getStreams(contentType, video.id, video.season, video.episode).lastOrNull()
    return (result as? Success)?.data.orEmpty().flatMap { it.streams }.filter { it.url != null }
}

/** Plays the first stream of an episode picked in the player's episode list. */
fun PlayerViewModel.playEpisode(video: Video) {
    _uiState.update { it.copy(episodesDialogVisible = false) }
    viewModelScope.launch { episodeStreams(video).firstOrNull()?.let { playStream(it, video) } }
}

/** Lists the sources of the episode (or title) playing, for the player's source list. */
fun PlayerViewModel.loadSources() {
    val video = Video(videoId ?: contentId, episodeName, null, null, season, episode, null)
    selection = null
    viewModelScope.launch {
        val streams = episodeStreams(video)
        _uiState.update { it.copy(availableStreams = streams) }
    }
}

/**
 * Switches the player to [stream] without leaving it: of [video] when given (another episode),
 * else of the episode playing. The old player is released and the new stream loaded as the route's
 * was; the skip segments, next episode and parental guide are those of what now plays.
 */
fun PlayerViewModel.playStream(stream: Stream, video: Video?) {
    val url = stream.url ?: return
    if (video != null) {
        videoId = video.id
        season = video.season
        episode = video.episode
        episodeName = video.title
        // The saved position found at start is the first episode's.
        resumeProgress = null
    }
    streamName = stream.getDisplayName()
    currentBingeGroup = stream.behaviorHints?.bingeGroup
    currentItem = stream
    streamUrl = url
    clearIntroSkip()
    nextEpisodeJob?.cancel()
    player?.release()
    player = null
    _uiState.update {
        it.copy(
            isLoading = true, error = null, hasError = false, seasonNumber = season, episodeNumber = episode, episodeName = episodeName,
            nextEpisode = null, nextEpisodeCardVisible = false, showNextEpisode = false, isStreamAutoPlayActive = false,
            isStreamAutoPlaySearching = false, streamAutoPlaySourceName = null, streamAutoPlayCountdown = null,
            parentalWarnings = emptyList(), parentalGuideVisible = false, episodesDialogVisible = false, sourcesDialogVisible = false,
        )
    }
    loadStream(url, stream.behaviorHints?.proxyHeaders?.request.orEmpty())
    loadEpisodeExtras()
}
