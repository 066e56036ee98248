package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable

/**
 * A layout settings action that picks a value from a list (see SelectionCallback). The companion
 * holds rows the playback settings sections share and the Trakt option dialog's button labels.
 */
abstract class SettingsEvent : LayoutRenderer() {
    companion object {
        /** A switch row with an icon; [onChange] receives the new value. */
        @Composable
        fun SwitchItem(
            icon: ImageVector,
            title: String,
            subtitle: String?,
            checked: Boolean,
            onChange: (Boolean) -> Unit,
            modifier: Modifier,
            enabled: Boolean,
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, Modifier.padding(start = 4.dp).size(22.dp), MaterialTheme.colorScheme.onSurface)
                ToggleItem(
                    title = title,
                    subtitle = subtitle,
                    checked = checked,
                    onToggle = { onChange(!checked) },
                    modifier = modifier,
                    enabled = enabled,
                )
            }
        }

        /**
         * A value row with an icon and a decrease and an increase button; [onChange] receives the
         * new value within [min]..[max] in steps of [step]. [valueText] is the value as shown.
         */
        @Composable
        fun SliderItem(
            icon: ImageVector,
            title: String,
            value: Int,
            valueText: String,
            min: Int,
            max: Int,
            step: Int,
            onChange: (Int) -> Unit,
            subtitle: String?,
            modifier: Modifier,
            enabled: Boolean,
        ) {
            val colors = MaterialTheme.colorScheme
            Row(
                modifier = modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.4f)
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Icon(icon, null, Modifier.size(22.dp), colors.onSurface)
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = title, color = colors.onSurface, style = MaterialTheme.typography.titleMedium)
                    if (subtitle != null) {
                        Text(text = subtitle, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                }
                LabelButton(
                    label = "\u2212",
                    enabled = enabled && value > min,
                    onClick = { if (enabled && value > min) onChange((value - step).coerceAtLeast(min)) },
                )
                Text(
                    text = valueText,
                    modifier = Modifier.width(56.dp),
                    color = colors.onSurface,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                )
                LabelButton(
                    label = "+",
                    enabled = enabled && value < max,
                    onClick = { if (enabled && value < max) onChange((value + step).coerceAtMost(max)) },
                )
            }
        }

        /**
         * A row that opens a picker: icon, title and the current [value]; bit 5 of [defaults] leaves
         * [enabled] at its default, true.
         */
        @JvmStatic
        fun SettingsActionRow(
            icon: ImageVector,
            title: String,
            value: String?,
            onClick: () -> Unit,
            modifier: Modifier?,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = invokeComposable(composer) {
            TitledActionButton(
                title = title,
                subtitle = value,
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = if (defaults and 32 != 0) true else enabled,
                icon = icon,
            )
        }

        /** [SliderItem] in compiled form, as SubtitleSettingsItems calls it. */
        @JvmStatic
        fun SettingsSliderRow(
            icon: ImageVector,
            title: String,
            value: Int,
            valueText: String,
            min: Int,
            max: Int,
            step: Int,
            onChange: (Int) -> Unit,
            subtitle: String?,
            modifier: Modifier,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = invokeComposable(composer) {
            SliderItem(icon, title, value, valueText, min, max, step, onChange, subtitle, modifier, enabled)
        }

        /** [SwitchItem] in compiled form, as SubtitleSettingsItems calls it. */
        @JvmStatic
        fun SettingsToggleRow(
            icon: ImageVector,
            title: String,
            subtitle: String?,
            checked: Boolean,
            onChange: (Boolean) -> Unit,
            modifier: Modifier,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = invokeComposable(composer) {
            SwitchItem(icon, title, subtitle, checked, onChange, modifier, enabled)
        }

        /** How long a reused stream link is kept: whole days as "Nd", else hours as "Nh". */
        @JvmStatic
        fun formatCacheHours(hours: Int): String =
            if (hours >= 24 && hours % 24 == 0) "${hours / 24}d" else "${hours}h"

        /** Labels of the Trakt option dialog's buttons: the primary option (comments), ... */
        @JvmField
        val primaryOnContent: @Composable RowScope.() -> Unit = { Text("Show") }

        @JvmField
        val primaryOffContent: @Composable RowScope.() -> Unit = { Text("Hide") }

        @JvmField
        val primaryCancelContent: @Composable RowScope.() -> Unit = { Text("Cancel") }

        /** ... and the secondary option (unaired episodes). */
        @JvmField
        val secondaryOnContent: @Composable RowScope.() -> Unit = { Text("Show") }

        @JvmField
        val secondaryOffContent: @Composable RowScope.() -> Unit = { Text("Hide") }

        @JvmField
        val secondaryCancelContent: @Composable RowScope.() -> Unit = { Text("Cancel") }
    }
}
