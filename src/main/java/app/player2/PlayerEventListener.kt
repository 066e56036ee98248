package app.player2

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import app.player.loadIntroSkip
import kotlinx.coroutines.flow.update

/**
 * Mirrors the player's state into PlayerViewModel: playing, buffering, first frame, video size,
 * tracks and errors. Progress saving starts each time playback starts; the parental guide and the
 * skip segments start with playback and the first frame.
 */
class PlayerEventListener(
    private val player: Player,
    private val viewModel: PlayerViewModel
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.isPlaying = isPlaying
        viewModel._uiState.update { it.copy(isPlaying = isPlaying) }
        if (isPlaying) viewModel.scheduleProgressSave()
        // The parental guide shows once playback of the title runs (when it has loaded by then).
        if (isPlaying) viewModel.scheduleParentalGuide()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val buffering = playbackState == Player.STATE_BUFFERING
        viewModel.isBuffering = buffering
        viewModel._uiState.update {
            it.copy(isBuffering = buffering, isLoading = if (playbackState == Player.STATE_READY) false else it.isLoading)
        }
        // Once ready, the player goes where applyPlayback said, else to saved progress found since.
        if (playbackState == Player.STATE_READY && !viewModel.resumeApplied) {
            if (viewModel.startPosition > 0L) {
                viewModel.resumeApplied = true
                player.seekTo(viewModel.startPosition)
            } else {
                seekToResumeProgress(viewModel, player)
            }
        }
        if (playbackState == Player.STATE_ENDED) {
            viewModel.saveWatchProgress(viewModel.watchedPercent())
        }
    }

    override fun onRenderedFirstFrame() {
        viewModel.hasRenderedFirstFrame = true
        viewModel._uiState.update { it.copy(showLoadingOverlay = false) }
        // The skip segments load for a series episode once it shows, as the settings' emission does.
        if (viewModel._uiState.value.introSkipEnabled && viewModel.introSkipJob == null && viewModel.isSeriesEpisode) {
            viewModel.loadIntroSkip()
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        viewModel._uiState.update { it.copy(videoSize = videoSize) }
    }

    override fun onTracksChanged(tracks: Tracks) {
        val audio = ArrayList<TrackInfo>()
        val text = ArrayList<TrackInfo>()
        for (group in tracks.groups) {
            for (i in 0 until group.length) {
                val format = group.getTrackFormat(i)
                val list = when (group.type) {
                    androidx.media3.common.C.TRACK_TYPE_AUDIO -> audio
                    androidx.media3.common.C.TRACK_TYPE_TEXT -> text
                    else -> continue
                }
                list += TrackInfo(
                    index = list.size,
                    name = format.label ?: format.language ?: "${list.size + 1}",
                    language = format.language,
                    trackId = format.id,
                    codec = format.codecs,
                    channelCount = format.channelCount.takeIf { it > 0 },
                    isForced = format.selectionFlags and androidx.media3.common.C.SELECTION_FLAG_FORCED != 0,
                    isSelected = group.isTrackSelected(i),
                    sampleRate = format.sampleRate.takeIf { it > 0 }
                )
            }
        }
        viewModel._uiState.update { it.copy(audioTracks = audio, subtitleTracks = text, tracks = audio + text) }
        viewModel.restoreTrackChoice()
    }

    override fun onPlayerError(error: PlaybackException) {
        viewModel._uiState.update { it.copy(error = error.message ?: error.errorCodeName, hasError = true, isBuffering = false) }
    }
}
