package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Inside of a settings action button: the icon, the title with its subtitle under it, and the
 * secondary text (the current value) at the end; everything is drawn at [alpha].
 */
@Composable
fun ButtonContent(
    title: String,
    subtitle: String?,
    secondary: String?,
    icon: ImageVector,
    alpha: Float,
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Icon(icon, null, Modifier.size(22.dp), colors.onSurface.copy(alpha = alpha))
        TitleLines(title, subtitle, alpha, 2, Modifier.weight(1f), Arrangement.spacedBy(2.dp))
        if (secondary != null) {
            Text(
                text = secondary,
                color = colors.onSurfaceVariant.copy(alpha = alpha),
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
            )
        }
    }
}

/** Label of a pill button; a selected or focused label is drawn at full strength. */
@Composable
fun LabelContent(
    label: String,
    selected: Boolean,
    focused: Boolean,
) {
    val color = MaterialTheme.colorScheme.onSurface
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
        color = if (selected || focused) color else color.copy(alpha = 0.7f),
        style = MaterialTheme.typography.labelLarge,
        maxLines = 1,
    )
}

/**
 * Inside of a settings category tile: the icon (a drawable resource [path], else [icon]) and the
 * title; the tile's text is dimmed unless it is focused or selected ([enabled]).
 */
@Composable
fun StyledCardContent(
    path: Int?,
    icon: ImageVector?,
    title: String,
    focused: Boolean,
    enabled: Boolean,
) {
    val base = MaterialTheme.colorScheme.onSurface
    val color = if (focused || enabled) base else base.copy(alpha = 0.7f)
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (path != null) {
            Icon(painterResource(path), null, Modifier.size(22.dp), color)
            Spacer(Modifier.width(12.dp))
        } else if (icon != null) {
            Icon(icon, null, Modifier.size(22.dp), color)
            Spacer(Modifier.width(12.dp))
        }
        Text(
            text = title,
            color = color,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** Inside of a settings switch row: title and subtitle, then the switch ([DimmedIcon]). */
@Composable
fun SettingsRowContent(
    checked: Boolean,
    enabled: Boolean,
    alpha: Float,
    title: String,
    subtitle: String?,
) {
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        TitleLines(title, subtitle, alpha, 1, Modifier.weight(1f), Arrangement.Top)
        DimmedIcon(checked, enabled)
    }
}

/** A row's title and, when there is one, its dimmer subtitle of at most [subtitleLines] lines. */
@Composable
private fun TitleLines(
    title: String,
    subtitle: String?,
    alpha: Float,
    subtitleLines: Int,
    modifier: Modifier,
    arrangement: Arrangement.Vertical,
) {
    val colors = MaterialTheme.colorScheme
    Column(modifier = modifier, verticalArrangement = arrangement) {
        Text(
            text = title,
            color = colors.onSurface.copy(alpha = alpha),
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colors.onSurfaceVariant.copy(alpha = alpha),
                style = MaterialTheme.typography.bodySmall,
                maxLines = subtitleLines,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
