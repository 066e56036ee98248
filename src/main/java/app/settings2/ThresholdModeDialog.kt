/*
 * Shows the autoplay next-episode threshold choice as a dialog. thresholdSelector runs the private
 * ThresholdModeChoice through invokeComposable with the caller's composer; ThresholdModeChoice
 * lists every ThresholdUnit as a LabelButton, marks the current one, and passes a clicked mode to
 * onSelect.
 */
package app.settings2

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.settings3.ThresholdUnit
import com.skrcatelog.app.R

/**
 * The next-episode trigger choice of the autoplay settings (percent watched or minutes before the
 * end): one button per mode, the current one marked; ScreenContentLambda kind 10 restarts it.
 */
object ThresholdModeDialog {
    @JvmStatic
    fun thresholdSelector(
        current: ThresholdUnit,
        onSelect: (ThresholdUnit) -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        // The changed flags are not passed on; the choice depends only on these three arguments.
        ThresholdModeChoice(current, onSelect, onDismiss)
    }
}

@Composable
private fun ThresholdModeChoice(current: ThresholdUnit, onSelect: (ThresholdUnit) -> Unit, onDismiss: () -> Unit) {
    // Back or an outside tap ends in onDismiss; closing after a selection is left to the caller.
    Dialog(onDismissRequest = onDismiss) {
        Container(Modifier.width(460.dp)) {
            Text(stringResource(R.string.autoplay_threshold_mode), style = MaterialTheme.typography.titleLarge)
            // Buttons follow declaration order, and a new ThresholdUnit needs its own branch
            // below, since the label when must be exhaustive.
            ThresholdUnit.entries.forEach { mode ->
                LabelButton(
                    label = when (mode) {
                        ThresholdUnit.PERCENTAGE -> stringResource(R.string.autoplay_threshold_pct)
                        ThresholdUnit.MINUTES_BEFORE_END -> stringResource(R.string.autoplay_threshold_min)
                    },
                    enabled = mode == current,
                    onClick = { onSelect(mode) },
                )
            }
        }
    }
}
