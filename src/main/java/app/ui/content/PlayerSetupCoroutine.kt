/*
 * Applies the mute setting, then either loads and starts media or empties the player, and resets
 * the playing state to false in both paths; a null player returns before any of this.
 */
package app.ui.content

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MergingMediaSource
import app.trailer.HttpDataSourceFactory
import androidx.compose.runtime.MutableState

/** Configura volume e mídia do player; sem URL ou quando não deve tocar, para e limpa o player. */
suspend fun playerSetupCoroutine(
    exoPlayer: ExoPlayer?,
    muted: Boolean,
    playerReady: Boolean,
    streamUrl: String?,
    audioUrl: String?,
    playing: MutableState<Any?>
) {
    val player = exoPlayer ?: return
    player.setVolume(if (muted) 0f else 1f)
    // Only a null streamUrl or playerReady false takes the stop branch; a blank non-null URL is
    // still set as the media item.
    if (playerReady && streamUrl != null) {
        val url = streamUrl
        playing.value = false
        // A non-blank audioUrl merges separate video and audio sources; a null or blank one plays
        // the stream URL alone.
        if (audioUrl != null && !audioUrl.isBlank()) {
            val factory = DefaultMediaSourceFactory(HttpDataSourceFactory())
            val videoSource = factory.createMediaSource(MediaItem.fromUri(url))
            val audioSource = factory.createMediaSource(MediaItem.fromUri(audioUrl))
            player.setMediaSource(MergingMediaSource(videoSource, audioSource))
        } else {
            player.setMediaItem(MediaItem.fromUri(url))
        }
        player.prepare()
        player.setPlayWhenReady(true)
    } else {
        playing.value = false
        player.stop()
        player.clearMediaItems()
    }
}
