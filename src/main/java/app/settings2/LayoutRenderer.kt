package app.settings2

import app.compose.composableAs
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppColors as ColorTokens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget

/**
 * An action of the layout or MDBList settings screens (a layout choice, one of the Set* layout
 * switches and values, one MDBList rating source), handed to the screen's view model's onEvent.
 * The companion holds the rows of the layout settings screen.
 */
abstract class LayoutRenderer {
    companion object {
        /** The layout settings screen ([LayoutSettingsScreen]) in compiled form. */
        @JvmStatic
        fun settingsScreen(viewModel: HomeSettingsViewModel, onBack: () -> Unit, composer: Composer, changed: Int) =
            invokeComposable(composer) { LayoutSettingsScreen(viewModel, onBack) }

        /**
         * A switch row: [onToggle] sends the new value, [onClick] runs when the row takes focus
         * (it records the section being edited).
         */
        @JvmStatic
        fun toggleItem(
            title: String,
            subtitle: String?,
            checked: Boolean,
            onToggle: () -> Unit,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) = invokeComposable(composer) {
            ToggleItem(title = title, subtitle = subtitle, checked = checked, onToggle = onToggle, onFocused = onClick)
        }

        /**
         * A value row with a decrease and an increase button: [onChangeA] receives the new value,
         * kept within [min]..[max] in steps of [step]; [onChangeB] runs when a button takes focus.
         * [suffix] is the value as shown.
         */
        @JvmStatic
        fun delayStepper(
            itemState: Any?,
            title: String,
            subtitleA: String?,
            value: Int,
            suffix: String,
            min: Int,
            max: Int,
            step: Int,
            onChangeA: (Int) -> Unit,
            onChangeB: () -> Unit,
            resetValue: Boolean,
            composer: Composer,
            changed: Int,
            defaultMask: Int,
        ) = invokeComposable(composer) {
            StepperRow(title, subtitleA, value, suffix, min, max, step, onChangeA, onChangeB)
        }

        /** A choice between the places a focused poster's trailer plays; [onDone] runs on focus. */
        @JvmStatic
        fun trailerTargetPicker(
            selected: FocusedPosterTrailerPlaybackTarget,
            onSelect: (FocusedPosterTrailerPlaybackTarget) -> Unit,
            onDone: () -> Unit,
            composer: Composer,
            changed: Int,
        ) = invokeComposable(composer) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FocusedPosterTrailerPlaybackTarget.entries.forEach { target ->
                    LabelButton(
                        label = when (target) {
                            FocusedPosterTrailerPlaybackTarget.HERO_MEDIA -> "Hero"
                            FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD -> "Expanded card"
                        },
                        enabled = target == selected,
                        onClick = { onSelect(target) },
                        onFocused = onDone,
                    )
                }
            }
        }

        /**
         * A section of the layout settings screen: a header that opens and closes it ([enabled] is
         * whether it is open, [handler] toggles it, [secondaryAction] runs when the header takes
         * focus) and, while open, [content] (a (ColumnScope, Composer, Int) -> Unit) in a card.
         */
        @Composable
        @Suppress("UNCHECKED_CAST")
        fun ExpandableSection(
            title: String,
            desc: String,
            enabled: Boolean,
            handler: () -> Unit,
            state: FocusRequester,
            secondaryAction: () -> Unit,
            content: Any,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                TitledActionButton(
                    title = title,
                    subtitle = desc,
                    secondary = if (enabled) "\u2212" else "+",
                    onClick = handler,
                    modifier = Modifier.focusRequester(state),
                    onFocused = secondaryAction,
                )
                if (enabled) {
                    Container {
                        composableAs<(ColumnScope, Composer, Int) -> Unit>(content).invoke(this, currentComposer, 0)
                    }
                }
            }
        }

        /**
         * [toggleItem] with an [enabled] flag and a defaults mask, in the compiled form
         * ThemeChipContent restarts it by.
         */
        @JvmStatic
        fun SettingsItem(
            title: String,
            subtitle: String?,
            checked: Boolean,
            onToggle: () -> Unit,
            onClick: (() -> Unit)?,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = invokeComposable(composer) {
            ToggleItem(
                title = title,
                subtitle = subtitle,
                checked = checked,
                onToggle = onToggle,
                onFocused = onClick ?: {},
                enabled = if (defaults and (1 shl 5) != 0) true else enabled,
            )
        }

        /**
         * A row of a label and its current value (DualActionLambda restarts it): the value shows
         * at the row's end, and a row that is not [enabled] is dimmed and ignores the click.
         */
        @JvmStatic
        fun ValueRow(
            label: String,
            value: String,
            enabled: Boolean,
            onClick: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) = invokeComposable(composer) {
            TitledActionButton(title = label, subtitle = null, secondary = value, onClick = onClick, modifier = modifier, enabled = enabled)
        }

        /**
         * A switch row with an icon (RenderAction's first form): [onChange] receives the new value
         * and [onFocused] runs when the row takes focus; bit 6 of [defaults] leaves [enabled] at
         * its default, true.
         */
        @JvmStatic
        fun ConnectionRow(
            icon: ImageVector,
            title: String,
            subtitle: String?,
            checked: Boolean,
            onChange: (Boolean) -> Unit,
            onFocused: (() -> Unit)?,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = invokeComposable(composer) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, Modifier.padding(start = 4.dp).size(22.dp), MaterialTheme.colorScheme.onSurface)
                ToggleItem(
                    title = title,
                    subtitle = subtitle,
                    checked = checked,
                    onToggle = { onChange(!checked) },
                    onFocused = onFocused ?: {},
                    enabled = if (defaults and (1 shl 6) != 0) true else enabled,
                )
            }
        }

        /**
         * A switch row that [focusRequester] can move focus to (RenderAction's second form);
         * bit 6 of [defaults] leaves [enabled] at its default, true.
         */
        @JvmStatic
        fun FocusableRow(
            title: String,
            subtitle: String?,
            checked: Boolean,
            onToggle: () -> Unit,
            focusRequester: FocusRequester,
            onFocused: (() -> Unit)?,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = invokeComposable(composer) {
            ToggleItem(
                title = title,
                subtitle = subtitle,
                checked = checked,
                onToggle = onToggle,
                modifier = Modifier.focusRequester(focusRequester),
                onFocused = onFocused ?: {},
                enabled = if (defaults and (1 shl 6) != 0) true else enabled,
            )
        }

        /** The empty box a layout card shows in place of its preview, in compiled form. */
        @JvmStatic
        fun placeholder(composer: Composer, changed: Int) =
            invokeComposable(composer) {
                Box(Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)).background(ColorTokens.backgroundCard))
            }

        /** [LayoutIconBox] in compiled form. */
        @JvmStatic
        fun LayoutIcon(focusRequester: FocusRequester, composer: Composer, changed: Int) =
            invokeComposable(composer) { LayoutIconBox(focusRequester) }

        /** [NetworkTypeRow] in compiled form. */
        @JvmStatic
        fun NetworkTypeItem(networkType: NetworkType, composer: Composer, changed: Int) =
            invokeComposable(composer) { NetworkTypeRow(networkType) }
    }
}

/**
 * The layout screen's icon: a focusable tile that carries [focusRequester], so the screen can put
 * its first focus there; its border shows while it has focus.
 */
@Composable
private fun LayoutIconBox(focusRequester: FocusRequester) {
    val focused = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ColorTokens.backgroundElevated)
            .border(2.dp, if (focused.value) ColorTokens.focusRing else Color.Transparent, RoundedCornerShape(8.dp))
            .focusRequester(focusRequester)
            .onFocusChanged { focused.value = it.isFocused }
            .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "\u25A6", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleLarge)
    }
}

/** One network type as a settings value: its name as the user reads it. */
@Composable
private fun NetworkTypeRow(networkType: NetworkType) {
    Text(
        text = when (networkType) {
            NetworkType.Ethernet -> "Ethernet"
            NetworkType.WiFi -> "Wi-Fi"
            NetworkType.Mobile -> "Mobile data"
        },
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The row of [LayoutRenderer.delayStepper]. */
@Composable
private fun StepperRow(
    title: String,
    subtitle: String?,
    value: Int,
    valueText: String,
    min: Int,
    max: Int,
    step: Int,
    onChange: (Int) -> Unit,
    onFocused: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)
            .onFocusChanged { if (it.hasFocus) onFocused() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = colors.onSurface, style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) {
                Text(text = subtitle, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        LabelButton(
            label = "\u2212",
            enabled = value > min,
            onClick = { if (value > min) onChange((value - step).coerceAtLeast(min)) },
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
            enabled = value < max,
            onClick = { if (value < max) onChange((value + step).coerceAtMost(max)) },
        )
    }
}
