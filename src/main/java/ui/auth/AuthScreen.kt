package ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * What the signed-in account holds: its addons, plugins, library items and watch-progress
 * entries; drawn dimmed while [enabled] is false (the counts are being loaded).
 */
@Composable
fun AccountStatsSection(stats: AccountConnectedStats, enabled: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        StatRow("Addons", stats.addons.toString(), Modifier)
        StatRow("Plugins", stats.plugins.toString(), Modifier)
        StatRow("Library", stats.library.toString(), Modifier)
        StatRow("Watch progress", stats.watchProgress.toString(), Modifier)
    }
}

/** One line of account information: [title] on the left, [subtitle] (the value) on the right. */
@Composable
fun StatRow(title: String, subtitle: String, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Text(text = subtitle, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall)
    }
}
