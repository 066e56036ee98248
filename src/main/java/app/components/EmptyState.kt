/*
 * Shows a "nothing here" message for a screen: an optional icon, then a title and a subtitle, as
 * one group centred in all the space the parent allows.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors

/**
 * A screen's "nothing here" message: an optional icon above a title and a subtitle, centred in the
 * space given.
 */
@Composable
fun EmptyState(
    title: String,
    subtitle: String,
    icon: ImageVector?,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize claims the full space before the 48dp padding is applied, and spacedBy with
    // CenterVertically puts 12dp between children while centring the whole group vertically.
    Column(
        modifier = modifier.fillMaxSize().padding(48.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null icon the column holds only the two texts, still 12dp apart.
        if (icon != null) {
            // A null contentDescription makes the icon decorative, so accessibility services read
            // only the title and subtitle.
            Icon(icon, contentDescription = null, modifier = Modifier.size(64.dp), tint = AppColors.textTertiary)
        }
        // horizontalAlignment centres each text's box; TextAlign.Center also centres the lines of
        // a title that wraps.
        Text(title, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(subtitle, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}
