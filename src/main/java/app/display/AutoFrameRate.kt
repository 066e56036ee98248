/*
 * Probes the stream's frame rate while matching is on, switches the display mode to fit it and
 * shows the result for four seconds. The probe runs on the IO dispatcher, and its result passes
 * into the view model's uiState and then AppComponent.switchDisplayMode. The effect's state flags
 * drive the notice drawn below. With "on start and stop", the earlier mode is asked for again on
 * disposal.
 */
package app.display

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.coroutine.SuspendTask
import app.player2.PlayerUiState
import app.player2.PlayerViewModel
import app.settings3.AutoStartMode
import com.skrcatelog.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Auto frame-rate matching in the player: with matching on, the stream's frame rate is
 * probed (SuspendTask kind 12, then kind 13) and the display switched to the best mode for it
 * (AppComponent.switchDisplayMode), shown as a short notice; with "on start and stop" the mode
 * before is asked for again when the player closes.
 */
@Composable
fun BoxScope.AutoFrameRate(viewModel: PlayerViewModel, state: PlayerUiState) {
    val activity = LocalContext.current.findActivity()
    // Any value that is not an AutoStartMode counts as OFF.
    val mode = state.frameRateMatching as? AutoStartMode ?: AutoStartMode.OFF
    // A new mode or stream URL cancels the running probe or notice and starts again.
    LaunchedEffect(mode, viewModel.streamUrl) {
        if (mode == AutoStartMode.OFF) return@LaunchedEffect
        val url = viewModel.currentStreamUrl ?: viewModel.streamUrl
        // Kind 13 runs only when kind 12 gives null. If both give null, the effect ends without
        // touching uiState.
        val detection = withContext(Dispatchers.IO) {
            (SuspendTask(viewModel, url, viewModel.streamHeaders, 12) as suspend CoroutineScope.() -> Any?)(this)
                ?: (SuspendTask(viewModel, url, viewModel.streamHeaders, 13) as suspend CoroutineScope.() -> Any?)(this)
        } as FrameRateDetection? ?: return@LaunchedEffect
        // A snapped rate of 23.976 gives "23.976 fps".
        val label = String.format(Locale.ROOT, "%.3f fps", detection.snapped)
        viewModel.uiState.update { it.copy(isSwitchingFrameRate = true, frameRateLabel = label) }
        // The resolution-matching setting is read once for each run of the effect.
        val snap = viewModel.playerSettingsDataStore.playerSettings.first().resolutionMatchingEnabled
        val applied = AppComponent.switchDisplayMode(activity, detection.snapped, detection.videoWidth, detection.videoHeight, snap)
        // This is null when no mode came back, for example with a null activity, so no notice
        // shows. Otherwise it reads like "23.976 fps → 3840x2160 23.976 Hz".
        val notice = applied?.let { String.format(Locale.ROOT, "%s \u2192 %dx%d %.3f Hz", label, it.physicalWidth, it.physicalHeight, it.refreshRate) }
        viewModel.uiState.update { it.copy(isSwitchingFrameRate = false, showFrameRateNotice = notice != null, frameRateNotice = notice) }
        delay(4000)
        viewModel.uiState.update { it.copy(showFrameRateNotice = false) }
    }
    DisposableEffect(mode) {
        // Restoring happens only in START_STOP mode, when the mode changes or the composable
        // leaves.
        onDispose { if (mode == AutoStartMode.START_STOP) AppComponent.restoreDisplayMode(activity) }
    }
    val notice = state.frameRateNotice
    if (state.showFrameRateNotice && notice != null) {
        Text(
            stringResource(R.string.playback_auto_frame_rate) + ": " + notice,
            color = Color.White,
            modifier = Modifier.align(Alignment.TopEnd).padding(24.dp).background(Color.Black.copy(alpha = 0.6f)).padding(12.dp)
        )
    }
}

/** The activity a composable's context belongs to. */
private fun Context.findActivity(): Activity? {
    var context: Context? = this
    // Walks down base contexts and stops at the first non-wrapper, which gives null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
