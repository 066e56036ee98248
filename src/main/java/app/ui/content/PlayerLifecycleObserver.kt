/*
 * Ties an ExoPlayer's playback to lifecycle events. Pause and stop empty the player. Resume
 * rebuilds the media from the current stream and audio URL states when the player has no item.
 * Destroy releases the player once. The shared AtomicBoolean guards release, so any other code
 * that holds the same flag and sets it first keeps this observer from releasing.
 */
package app.ui.content

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MergingMediaSource
import app.trailer.HttpDataSourceFactory
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectScope

/** Observer de ciclo de vida que retoma, pausa e libera o player do trailer. */
class PlayerLifecycleObserver(
    private val exoPlayer: ExoPlayer,
    private val released: AtomicBoolean,
    onDismissRequest: DisposableEffectScope,
    private val playerReady: MutableState<Any?>,
    private val streamUrl: MutableState<Any?>,
    private val audioUrl: MutableState<Any?>,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resume does nothing unless playerReady is true and the stream URL is non-blank.
                if (playerReady.value as Boolean) {
                    val url = streamUrl.value as String?
                    if (url != null && !url.isBlank()) {
                        val player = exoPlayer
                        // Pause and stop clear the media items, so after them the item is null and
                        // the source is rebuilt; if an item is still present, playback simply
                        // resumes.
                        if (player.currentMediaItem == null) {
                            val audio = audioUrl.value as String?
                            if (audio != null && !audio.isBlank()) {
                                val factory = DefaultMediaSourceFactory(HttpDataSourceFactory())
                                val videoSource = factory.createMediaSource(
                                    MediaItem.fromUri(streamUrl.value as String)
                                )
                                val audioSource = factory.createMediaSource(
                                    MediaItem.fromUri(audioUrl.value as String)
                                )
                                player.setMediaSource(
                                    MergingMediaSource(videoSource, audioSource)
                                )
                            } else {
                                player.setMediaItem(MediaItem.fromUri(streamUrl.value as String))
                            }
                            player.prepare()
                        }
                        player.playWhenReady = true
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP -> {
                val player = exoPlayer
                player.playWhenReady = false
                player.pause()
                // Stopping and clearing, rather than only pausing, means the next resume has to
                // rebuild and prepare the media.
                player.stop()
                player.clearMediaItems()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // compareAndSet lets only the first destroy event, or the first holder of the
                // shared flag, release the player.
                if (released.compareAndSet(false, true)) {
                    val player = exoPlayer
                    // Each call is wrapped separately, so a failure in stop or clearMediaItems
                    // still lets release run.
                    player.runCatching { stop() }
                    player.runCatching { clearMediaItems() }
                    player.runCatching { release() }
                }
            }
            else -> {}
        }
    }
}
