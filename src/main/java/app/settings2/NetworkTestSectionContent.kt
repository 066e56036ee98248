/*
 * Shows the results of a network test: a title, latency and download metrics side by side, an
 * optional error line and an attribution line. All four values live in caller-owned MutableState
 * objects, so the content recomposes as the test updates them, and nothing here writes to them.
 * invokeAnimated wraps the content in a SettingsGroupCard for use inside animated visibility.
 */
package app.settings2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Timer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors as ColorTokens
import com.skrcatelog.app.R

internal class NetworkTestSectionContent(
    private val latencyState: MutableState<Long?>,
    private val phaseState: MutableState<NetworkPhase>,
    private val downloadSpeedState: MutableState<Double?>,
    private val errorState: MutableState<String?>,
) {
    @Composable
    fun invokeAnimated(transitionScope: AnimatedVisibilityScope) {
        val modifier = Modifier.fillMaxWidth()

        SettingsGroupCard(modifier) {
            // Builds a new instance over the same state holders and calls it with the card's
            // receiver scope. The result looks the same as calling invoke on this instance.
            NetworkTestSectionContent(
                latencyState,
                phaseState,
                downloadSpeedState,
                errorState,
            )(this)
        }
    }

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        val modifier = Modifier.padding(4.dp)

        Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            val title = stringResource(R.string.network_results_title)
            val style = MaterialTheme.typography.titleSmall
            Text(title, color = ColorTokens.textSecondary, style = style)

            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                // A null latency gives a null value text, and otherwise 42 becomes "42 ms". The
                // busy flag is true only while the phase is TestingLatency.
                NetworkMetricItem(
                    Modifier.weight(1f),
                    Icons.Filled.Timer,
                    stringResource(R.string.network_latency_label),
                    latencyState.value?.let { "$it ms" },
                    phaseState.value == NetworkPhase.TestingLatency,
                )

                // %.1f rounds to one decimal, so 12.345 gives "12.3 Mbps". It formats with the
                // default locale, so the decimal separator can be a comma. The busy flag is true
                // only during TestingDownload.
                NetworkMetricItem(
                    Modifier.weight(1f),
                    Icons.Filled.Download,
                    stringResource(R.string.network_download_label),
                    downloadSpeedState.value?.let { "%.1f Mbps".format(it) },
                    phaseState.value == NetworkPhase.TestingDownload,
                )
            }

            // The error line appears only when the phase is Error and a message is present, and
            // that null check is what lets the !! below hold.
            if (phaseState.value == NetworkPhase.Error && errorState.value != null) {
                Text(
                    stringResource(R.string.network_error_prefix, errorState.value!!),
                    color = ColorTokens.onSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // The attribution line is dimmed to 45 percent alpha of the secondary text colour.
            Text(
                stringResource(R.string.network_powered_by_fast),
                color = ColorTokens.textSecondary.copy(alpha = 0.45f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
