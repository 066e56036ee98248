/*
 * Lays out a content card's body as a lambda run in a ColumnScope: one full-width row, padded 12
 * dp by 9 dp, with a weighted text column on the left and an optional trailing check icon. Title
 * and subtitle colors come from the caller, while the icon tint is fixed by the theme tokens.
 */
package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppIcons
import app.theme.AppColors as ColorTokens

/** Card body: source row, title, optional non-blank subtitle, and a check icon when selected. */
class CardContent2(
    val cardData: ContentCardData,
    val titleColor: Color,
    val subtitleColor: Color,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this column all the width the icon leaves, so a long title wraps
            // rather than pushing the check icon off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                SourceRow(
                    sourceLabel = cardData.sourceLabel,
                    isSelected = cardData.isSelected,
                )
                Text(
                    text = cardData.title,
                    style = MaterialTheme.typography.bodyLarge,
                    color = titleColor,
                )
                // Null, empty or whitespace-only meta adds no child, so no extra 6 dp gap is left
                // under the title.
                if (!cardData.meta.isNullOrBlank()) {
                    Text(
                        text = cardData.meta,
                        style = MaterialTheme.typography.bodySmall,
                        color = subtitleColor,
                    )
                }
            }

            if (cardData.isSelected) {
                // A null description marks the icon as decorative for accessibility services.
                Icon(
                    imageVector = AppIcons.check,
                    contentDescription = null,
                    tint = ColorTokens.focusRing,
                )
            }
        }
    }
}
