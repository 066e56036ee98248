/*
 * Draws one row of text with an optional subtitle and rating, ending in a small tinted icon. Every
 * colour is scaled by the given alpha, so the whole row fades as one. The text column takes all
 * width the rating and icon leave free, so long text is cut with an ellipsis instead of pushing
 * them off the row.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors as MetroColors

@Composable
internal fun InfoCard(
    title: String,
    subtitle: String?,
    rating: String?,
    alpha: Float,
    icon: ImageVector,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                color = MetroColors.textSecondary.copy(alpha = alpha),
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Null, empty and whitespace-only subtitles are all skipped, along with their 2dp
            // spacer, so a title-only row stays vertically centred.
            if (subtitle?.isNotBlank() == true) {
                Spacer(Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    color = MetroColors.textTertiary.copy(alpha = alpha),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The rating follows the same rule: a blank value drops both the text and its 10dp gap,
        // leaving only the fixed gap before the icon.
        if (rating?.isNotBlank() == true) {
            Spacer(Modifier.width(10.dp))
            Text(
                text = rating,
                color = MetroColors.textTertiary.copy(alpha = alpha),
                style = MaterialTheme.typography.labelLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.width(10.dp))
        // A null contentDescription marks the icon as decorative, so accessibility services do not
        // announce it.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MetroColors.rating.copy(alpha = alpha),
        )
    }
}
