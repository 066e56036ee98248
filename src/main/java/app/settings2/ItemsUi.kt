package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.theme.AppColors as ColorTokens
import app.ui.util.VectorIcons

/**
 * The subtitle settings rows (SubtitleItemContent) in compiled form. [onToggle] runs on click and
 * [onRequestFocus] when the row takes focus; [isDisabled] is handed the row's enabled flag by its
 * callers and is used as that.
 */
object ItemsUi {
    /** A row of icon, title and its current value [subtitle]. */
    fun settingsItem(
        icon: ImageVector,
        title: String,
        subtitle: String?,
        onToggle: () -> Unit,
        onRequestFocus: Function0<*>,
        isDisabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        TitledActionButton(
            title = title,
            subtitle = subtitle,
            onClick = onToggle,
            onFocused = { onRequestFocus() },
            enabled = isDisabled,
            icon = icon,
        )
    }

    /**
     * A colour row: the row, then a swatch painted with [color], or left empty when [isDefault]
     * (the colour is the default one).
     */
    fun colorSettingsItem(
        icon: ImageVector,
        title: String,
        color: Brush,
        isDefault: Boolean,
        onToggle: () -> Unit,
        onRequestFocus: Function0<*>,
        isDisabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.weight(1f)) {
                TitledActionButton(
                    title = title,
                    subtitle = null,
                    onClick = onToggle,
                    onFocused = { onRequestFocus() },
                    enabled = isDisabled,
                    icon = icon,
                )
            }
            val swatch = Modifier.size(28.dp).clip(CircleShape)
            Box(
                (if (isDefault) swatch else swatch.background(color))
                    .border(2.dp, ColorTokens.outline, CircleShape)
            )
        }
    }
}

/** The icon of the subtitle startup mode row. */
fun VectorIcons.getSubtitlesIcon(): ImageVector = Icons.Filled.Subtitles
