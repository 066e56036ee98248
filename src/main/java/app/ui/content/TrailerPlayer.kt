/*
 * Builds a media player for a trailer and shows it only while a player exists. The player is keyed
 * on analyticsTraceKey and redirectUrl, and it is null when the key is null. The player and state
 * holders are passed to several effects, and each effect restarts on its own set of keys. The
 * surface appears through AnimatedVisibility, and its alpha rises only after the first-frame flag
 * is set.
 */
package app.ui.content

import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer

import java.util.concurrent.atomic.AtomicBoolean

@OptIn(UnstableApi::class)
@Composable
fun playTrailer(
    analyticsTraceKey: String?,
    redirectUrl: String?,
    visible: Boolean,
    onEnded: () -> Unit,
    appIconResId: () -> Unit = {},
    isMuted: Boolean = false,
    retryCount: Int = 0,
    retryDelay: Long = 0L,
    onVolumeChange: (ExoPlayer, Boolean) -> Unit = { _, _ -> },
    onVideoScaleChange: (ExoPlayer, Boolean, Float) -> Unit = { _, _, _ -> },
    shouldEnableCrop: Boolean = false,
    trailerSurfaceAlpha: Float = 1f,
    backgroundColor: Modifier,
    mobileExoplayerViewEnabled: EnterTransition = fadeIn(tween(800)),
    mobileExoplayerViewDefault: ExitTransition = fadeOut(tween(500)),
) {
    // The context serves two purposes: it builds the player, and it may also serve as the
    // lifecycle owner.
    val atomicStateHolder = LocalContext.current
    val localLifecycleOwner = LocalLifecycleOwner.current
    // If the context itself implements LifecycleOwner, it is used; otherwise the composition's
    // owner is used. This value is recomputed only when the context changes.
    val mutableStateHolder = remember(atomicStateHolder) {
        atomicStateHolder as? LifecycleOwner ?: localLifecycleOwner
    }

    // Updated-state holders let the long-lived effects below read the latest arguments without
    // restarting when those arguments change.
    val visibleState = rememberUpdatedState(visible)
    val analyticsTraceKeyState = rememberUpdatedState(analyticsTraceKey)
    val redirectUrlState = rememberUpdatedState(redirectUrl)
    val onEndedState = rememberUpdatedState(onEnded)
    val appIconResIdState = rememberUpdatedState(appIconResId)
    val onVolumeChangeState = rememberUpdatedState(onVolumeChange)
    val onVideoScaleChangeState = rememberUpdatedState(onVideoScaleChange)

    // Scaling only applies when cropping, and never below 1x
    val surfaceScale = if (shouldEnableCrop) (if (trailerSurfaceAlpha < 1f) 1f else trailerSurfaceAlpha) else 1f

    // Track first frame for smooth fade-in
    val hasFirstFrameRendered = remember(analyticsTraceKey) { mutableStateOf(false) }
    // The alpha animates to 1 only when visible is true and the first-frame flag is set, over 300
    // ms. The flag is remembered per analyticsTraceKey, so a new key resets it to false and the
    // surface fades back to 0.
    val animatedFirstFrameAlpha by animateFloatAsState(
        targetValue = if (visible && hasFirstFrameRendered.value) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "trailerFirstFrameAlpha"
    )

    // The player is created once per key and URL pair. isMuted and shouldEnableCrop are read here
    // only at creation; later changes to them reach the player only through the effects keyed on
    // them.
    val mutableStateHolderRef: ExoPlayer? = remember(analyticsTraceKey, redirectUrl) {
        analyticsTraceKey?.let {
            // With these settings, playback starts once 5 s is buffered and resumes after 10 s
            // following a rebuffer. The buffer is held between 30 s and 120 s.
            ExoPlayer.Builder(atomicStateHolder)
                .setLoadControl(
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                            /* minBufferMs = */ 30_000,  // Minimum 30 seconds of buffer
                            /* maxBufferMs = */ 120_000, // Maximum 2 minutes of buffer
                            /* bufferForPlaybackMs = */ 5_000,           // Start playback after 5 seconds buffered
                            /* bufferForPlaybackAfterRebufferMs = */ 10_000 // Resume after 10 seconds buffered after rebuffer
                        )
                        .build()
                )
                .setVideoChangeFrameRateStrategy(
                    C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF
                )
                .build().apply {
                    // Without repeat, playback reaches the ended state instead of looping.
                    repeatMode = Player.REPEAT_MODE_OFF
                    volume = if (isMuted) 0f else 1f
                    videoScalingMode = if (shouldEnableCrop) C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING else C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                }
        }
    }

    // A new flag starting at false is made for each player instance, including when the player is
    // null.
    val damagedAssetPattern = remember(mutableStateHolderRef) { AtomicBoolean(false) }

    // A change in visibility, key, URL or mute cancels the running call and starts it again.
    LaunchedEffect(visible, analyticsTraceKey, redirectUrl, isMuted) {
        playerSetupCoroutine(mutableStateHolderRef, isMuted, visible, analyticsTraceKey, redirectUrl, hasFirstFrameRendered as androidx.compose.runtime.MutableState<Any?>)
    }

    LaunchedEffect(mutableStateHolderRef, shouldEnableCrop) {
        BundleDataCache(mutableStateHolderRef, shouldEnableCrop)
    }

    LaunchedEffect(retryCount, retryDelay, mutableStateHolderRef) {
        VolumeCheckJob(mutableStateHolderRef, retryCount, retryDelay)
    }

    LaunchedEffect(mutableStateHolderRef, visible) {
        VideoRoundedClipJob(mutableStateHolderRef, visible, onVolumeChangeState)
    }

    // The function's result serves as this effect's dispose result. It gets state holders rather
    // than raw values, so it reads current visibility, key, URL and callbacks.
    DisposableEffect(mutableStateHolder, mutableStateHolderRef) {
        LifecycleLifecycleOwnerState(
            mutableStateHolderRef,
            mutableStateHolder,
            onEndedState,
            hasFirstFrameRendered,
            appIconResIdState,
            damagedAssetPattern,
            visibleState,
            analyticsTraceKeyState,
            redirectUrlState
        )
    }

    if (mutableStateHolderRef != null) {
        // By default, the surface fades in over 800 ms and fades out over 500 ms.
        AnimatedVisibility(
            visible = visible,
            enter = mobileExoplayerViewEnabled,
            exit = mobileExoplayerViewDefault,
        ) {
            // The scale is 1 unless cropping is on, and never less than 1. For example, crop with
            // 0.8 gives 1, crop with 1.5 gives 1.5, and no crop gives 1.
            TrailerPlayerSurface(
                backgroundColor,
                animatedFirstFrameAlpha,
                surfaceScale,
                mutableStateHolderRef,
                onVideoScaleChangeState,
                shouldEnableCrop
            )
        }
    }

}
