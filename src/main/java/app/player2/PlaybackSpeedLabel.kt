/*
 * Lays out one speed row, with the label at the start and a check icon at the end only when the
 * row is selected.
 */
package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.skrcatelog.app.R
import app.theme.AppColors as ColorTokens

// Card content for one playback speed option; a check mark marks the selected one.
@Composable
internal fun PlaybackSpeedLabel(speed: Float, selected: Boolean) {
    // SpaceBetween pushes the icon to the right edge, and the row keeps its full width whether or
    // not the icon is present.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only exactly 1f uses the localized "normal" string. Other speeds print the Float
        // followed by "x", so 1.5f shows "1.5x" and 2f shows "2.0x".
        val label = if (speed == 1f) stringResource(R.string.player_speed_normal) else "${speed}x"
        // The selected row's label takes the focusRing colour and the others take textSecondary.
        androidx.compose.material3.Text(
            text = label,
            color = if (selected) ColorTokens.focusRing else ColorTokens.textSecondary,
            style = MaterialTheme.typography.bodyLarge,
        )
        if (selected) {
            // The check is tinted with the rating colour, which differs from the label colour.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "Selected",
                modifier = Modifier.size(24.dp),
                tint = ColorTokens.rating,
            )
        }
    }
}
