/*
 * Renders the season selector label as one padded line of text inside a column, choosing its
 * wording from the season number and its color from the caller's state.
 */
package app.player2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.skrcatelog.app.R
import app.theme.LocalAppColors

@Composable
fun ColumnScope.EpisodeCardContent(
    seasonNumber: Int,
    startFromBeginning: Boolean,
    expanded: MutableState<Boolean>,
) {
    // Season 0 holds the specials.
    val seasonSelectorLabel = if (seasonNumber == 0) {
        stringResource(R.string.episodes_specials)
    } else {
        stringResource(R.string.episodes_season, seasonNumber)
    }
    val style = MaterialTheme.typography.labelLarge
    // Order matters here: startFromBeginning wins over expanded, so a card that is both is drawn
    // black, and only when neither holds does it fall back to the app's secondary text color.
    val color = when {
        startFromBeginning -> Color.Black
        expanded.value -> MaterialTheme.colorScheme.onSurface
        else -> LocalAppColors.current.textSecondary
    }
    Text(
        text = seasonSelectorLabel,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
        color = color,
        style = style,
    )
}
