package app.settings2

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
import app.sync.TraktCachedStats

/**
 * An action of the TMDB settings screen: one of its toggles, handed to SettingsViewModel.onAction.
 * The companion holds parts of the Trakt screen.
 */
abstract class SettingToggle : ListLayoutContext() {
    companion object {
        /**
         * The connected Trakt account's watch counts; drawn dimmed while [enabled] is false (a
         * refresh is running).
         */
        @JvmStatic
        @Composable
        fun CachedStatsSection(stats: TraktCachedStats, enabled: Boolean) {
            Column(
                modifier = Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                LabelRow("Movies watched", stats.moviesWatched.toString(), Modifier)
                LabelRow("Shows watched", stats.showsWatched.toString(), Modifier)
                LabelRow("Episodes watched", stats.episodesWatched.toString(), Modifier)
                LabelRow("Hours watched", stats.totalWatchedHours.toString(), Modifier)
            }
        }

        /** One line of the Trakt screen: [title] on the left, [subtitle] (the value) on the right. */
        @JvmStatic
        @Composable
        fun LabelRow(title: String, subtitle: String, modifier: Modifier) {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                Text(text = subtitle, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall)
            }
        }
    }
}
