package app.settings2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.settings3.PlayerSettings
import app.settings3.SourceScope
import app.settings3.ThresholdUnit
import app.ui.stream.IconPainterFactory
import app.theme.AppColors as ColorTokens
import com.skrcatelog.app.R

// The rows of the autoplay section (AutoplaySettingsSection), in the form its items call them.

/**
 * A settings row: [icon], [title] and [subtitle], then [trailing] if given and a chevron when
 * [showChevron]. [onClick] runs on click when given; [onFocused] when the row takes focus.
 */
@Composable
internal fun AppTvSettingsListItem(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    onClick: (() -> Unit)?,
    showChevron: Boolean,
    onFocused: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
) {
    Surface(
        onClick = { onClick?.invoke() },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 62.dp)
            .onFocusChanged { if (it.isFocused) onFocused() },
        colors = ClickableSurfaceDefaults.colors(
            containerColor = ColorTokens.backgroundElevated,
            focusedContainerColor = ColorTokens.backgroundElevated
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, ColorTokens.focusRing),
                shape = RoundedCornerShape(MaxSize)
            )
        ),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(MaxSize)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = ColorTokens.iconMuted)
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = ColorTokens.textSecondary, style = MaterialTheme.typography.titleMedium)
                if (subtitle != null) {
                    Text(text = subtitle, color = ColorTokens.textTertiary, style = MaterialTheme.typography.bodySmall)
                }
            }
            trailing?.invoke()
            if (showChevron) {
                Icon(IconPainterFactory.defaultIcon(), contentDescription = null, tint = ColorTokens.iconMuted)
            }
        }
    }
}

/** The switch at the end of a toggle row. */
@Composable
internal fun AppTvSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(checked = checked, onCheckedChange = onCheckedChange)
}

/**
 * A value with a decrease and an increase button: [onValueChange] receives the new value, kept
 * within [valueRange] in steps of [stepSize]; [formatValue] gives the value as shown.
 */
@Composable
internal fun NumericStepperControl(
    value: Int,
    onValueChange: (Int) -> Unit,
    valueRange: IntRange,
    stepSize: Int,
    width: Dp,
    formatValue: (Int) -> String,
) {
    Row(
        modifier = Modifier.width(width),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabelButton(label = "\u2212", enabled = false, onClick = { onValueChange((value - stepSize).coerceIn(valueRange)) })
        Text(text = formatValue(value), color = ColorTokens.textSecondary, style = MaterialTheme.typography.bodyMedium)
        LabelButton(label = "+", enabled = false, onClick = { onValueChange((value + stepSize).coerceIn(valueRange)) })
    }
}

/**
 * The autoplay section's first row: the player preference, [viewModel]'s label, opened with
 * [onOpenPlayerPreferences]; taking focus clears [playerSettingsUiState].
 */
@Composable
internal fun StreamPlayerPreferenceCard(
    viewModel: PlaybackStreamSelectionUi,
    onOpenPlayerPreferences: () -> Unit,
    playerSettingsUiState: MutableState<Boolean>,
) {
    TitledActionButton(
        title = "Player",
        subtitle = viewModel.playerPreferenceLabel,
        onClick = onOpenPlayerPreferences,
        onFocused = { playerSettingsUiState.value = false },
    )
}

/** The threshold mode's name, as the threshold mode dialog shows it. */
@Composable
internal fun nextEpisodeThresholdModeLabel(mode: ThresholdUnit): String = when (mode) {
    ThresholdUnit.PERCENTAGE -> stringResource(R.string.autoplay_threshold_pct)
    ThresholdUnit.MINUTES_BEFORE_END -> stringResource(R.string.autoplay_threshold_min)
}

/** The source scope's name, as the playback settings screen lists it. */
internal fun sourceScopeLabel(scope: SourceScope): String = when (scope) {
    SourceScope.ALL_SOURCES -> "All sources"
    SourceScope.INSTALLED_ADDONS_ONLY -> "Add-ons only"
    SourceScope.ENABLED_PLUGINS_ONLY -> "Plugins only"
}

/** The autoplay section's names for [PlayerSettings]' next-episode and source fields. */
internal val PlayerSettings.streamAutoPlayNextEpisodeThresholdMode: ThresholdUnit
    get() = nextEpisodeThresholdMode

internal val PlayerSettings.streamAutoPlayNextEpisodeThresholdPercent: Int
    get() = nextEpisodeThresholdPercent.toInt()

internal val PlayerSettings.streamAutoPlayNextEpisodeThresholdMinutesBeforeEnd: Int
    get() = nextEpisodeThresholdMinutesBeforeEnd.toInt()

internal val PlayerSettings.streamAutoPlayAllowedAddonIds: Set<String>
    get() = streamAutoPlaySelectedAddons

internal val PlayerSettings.streamAutoPlayAllowedPluginIds: Set<String>
    get() = streamAutoPlaySelectedPlugins
