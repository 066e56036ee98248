package app.ui.content

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.skrcatelog.app.R
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

/** Applies a later crop change to the player's scaling mode. */
suspend fun BundleDataCache(exoPlayer: ExoPlayer?, shouldEnableCrop: Boolean) {
    val player = exoPlayer ?: return
    player.videoScalingMode = if (shouldEnableCrop) C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING else C.VIDEO_SCALING_MODE_SCALE_TO_FIT
}

/** Each new retry waits [retryDelay] ms, then prepares the player again and resumes playback. */
suspend fun VolumeCheckJob(exoPlayer: ExoPlayer?, retryCount: Int, retryDelay: Long) {
    val player = exoPlayer ?: return
    if (retryCount <= 0) return
    delay(retryDelay)
    player.prepare()
    player.playWhenReady = true
}

/** Reports the player and the current visibility to the latest onVolumeChange. */
suspend fun VideoRoundedClipJob(
    exoPlayer: ExoPlayer?,
    visible: Boolean,
    onVolumeChange: State<(ExoPlayer, Boolean) -> Unit>,
) {
    val player = exoPlayer ?: return
    onVolumeChange.value(player, visible)
}

/**
 * Registers the end/first-frame listener on the player and the lifecycle observer on [owner];
 * dispose takes both off and releases the player once (the flag is shared with the observer).
 * The State holders come from rememberUpdatedState, whose holders are MutableState.
 */
@Suppress("UNCHECKED_CAST")
fun DisposableEffectScope.LifecycleLifecycleOwnerState(
    exoPlayer: ExoPlayer?,
    owner: LifecycleOwner,
    onEnded: State<() -> Unit>,
    rendered: MutableState<Boolean>,
    onFirstFrame: State<() -> Unit>,
    released: AtomicBoolean,
    visible: State<Boolean>,
    streamUrl: State<String?>,
    audioUrl: State<String?>,
): DisposableEffectResult {
    val player = exoPlayer ?: return onDispose {}
    val listener = PlayerStateListener(onEnded as MutableState<*>, rendered, onFirstFrame as MutableState<*>)
    val observer = PlayerLifecycleObserver(
        player,
        released,
        this,
        visible as MutableState<Any?>,
        streamUrl as MutableState<Any?>,
        audioUrl as MutableState<Any?>,
    )
    player.addListener(listener)
    owner.lifecycle.addObserver(observer)
    return onDispose {
        runCatching { owner.lifecycle.removeObserver(observer) }
        runCatching { player.removeListener(listener) }
        if (released.compareAndSet(false, true)) {
            player.runCatching { stop() }
            player.runCatching { clearMediaItems() }
            player.runCatching { release() }
        }
    }
}

/**
 * The trailer's PlayerView: faded by [alpha], scaled by [scale] and clipped to [modifier]'s
 * bounds; crop fills the view (resize mode 4), else fits it (0).
 */
@Composable
fun TrailerPlayerSurface(
    modifier: Modifier,
    alpha: Float,
    scale: Float,
    exoPlayer: ExoPlayer,
    onVideoScaleChange: State<(ExoPlayer, Boolean, Float) -> Unit>,
    shouldEnableCrop: Boolean,
) {
    LaunchedEffect(exoPlayer, shouldEnableCrop, scale) {
        onVideoScaleChange.value(exoPlayer, shouldEnableCrop, scale)
    }
    AndroidView(
        factory = { context ->
            val playerView = LayoutInflater.from(context).inflate(R.layout.trailer_player_view, null) as PlayerView
            playerView.player = exoPlayer
            playerView.useController = false
            playerView.keepScreenOn = true
            playerView.resizeMode = if (shouldEnableCrop) 4 else 0
            playerView
        },
        modifier = modifier.clipToBounds().graphicsLayer {
            this.alpha = alpha
            scaleX = scale
            scaleY = scale
        },
        update = { view ->
            view.player = exoPlayer
            view.resizeMode = if (shouldEnableCrop) 4 else 0
        },
    )
}
