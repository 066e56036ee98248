package app.stream

import com.sysalin.tv.domain.model.Stream

/**
 * The stream screen's pending playback: the chosen stream, the info the player route is built
 * from, and whether the user picked it by hand (which skips auto-play).
 */
data class PlaybackUiState(
    @JvmField val stream: Stream? = null,
    val info: StreamPlaybackInfo? = null,
    @JvmField val isManual: Boolean = false
)
