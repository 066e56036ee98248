/*
 * Draws one of six small composable layouts chosen by variant, so one class can act as a content
 * lambda for several screens. The lambda's single argument is never read, and the output depends
 * only on variant, selected and label. Variant 0 builds a clickable card whose content is a second
 * instance in variant 1 with the same flag and label. The secondary constructor is the shortcut to
 * that card. A null label falls back to an empty string everywhere except variant 0, which draws
 * nothing.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.player.checkIcon
import app.player.errorIcon
import app.theme.AppColors as ColorTokens
import com.skrcatelog.app.R

class SelectableContent(
    val variant: Int,
    val selected: Boolean,
    val label: String?,
) : @Composable (Any) -> Unit {
    /**
     * Callers that pass only a label and a flag get variant 0, the tinted card.
     */
    constructor(label: String?, selected: Boolean) : this(0, selected, label)

    @Composable
    override fun invoke(
        p1: Any,
    ) {
        // Variants 0 to 4 are matched explicitly; any other number, including negatives, takes the
        // full-width row at the end.
        when (variant) {
            0 ->
                {
                    // Returning early skips the Surface entirely, so a null label leaves no empty
                    // card behind.
                    if (label == null) return

                    // The flag picks one of two fixed container colors, both at 0.92 alpha, so
                    // some of the background shows through either way.
                    val containerColor = if (selected)
                        Color(0xFFC62828).copy(alpha = 0.92f)
                    else
                        Color(0xFF2E7D32).copy(alpha = 0.92f)

                    // The content is a new SelectableContent in variant 1, so the icon-and-label
                    // row below is what appears inside this card.
                    Surface(
                        onClick = {},
                        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(12)),
                        colors = ClickableSurfaceDefaults.colors(containerColor = containerColor),
                        content = SelectableContent(1, selected, label),
                    )
                }
            1 ->
                {
                    Row(
                        modifier =
                            Modifier.padding(
                                horizontal = 20.dp,
                                vertical = 12.dp,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // In this variant, selected shows the error icon and unselected shows the
                        // check icon; variant 4 uses the opposite pairing.
                        val icon =
                            if (selected) {
                                errorIcon()
                            } else {
                                checkIcon()
                            }
                        // A null contentDescription makes the icon decorative for accessibility,
                        // so the label text is what gets announced.
                        Icon(
                            icon,
                            contentDescription = null,
                            tint = Color.White,
                        )
                        Text(
                            label ?: "",
                            color = Color.White,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            // Variants 2 and 3 are plain text labels that switch to the theme primary color when
            // selected. They differ in padding, text style and unselected color.
            2 ->
                {
                    val textColor =
                        if (selected) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            ColorTokens.textSecondary
                        }
                    Text(
                        text = label ?: "",
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                        color = textColor,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            // This variant uses tighter padding than variant 2 (12 by 8 dp instead of 24 by 12)
            // and white for the unselected text.
            3 ->
                {
                    val textColor =
                        if (selected) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            Color.White
                        }
                    Text(
                        text = label ?: "",
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        color = textColor,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            // This is the same row layout as variant 1, but selected now shows the check icon and
            // unselected shows the error icon.
            4 ->
                {
                    Row(
                        modifier =
                            Modifier.padding(
                                horizontal = 20.dp,
                                vertical = 12.dp,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val icon =
                            if (selected) {
                                checkIcon()
                            } else {
                                errorIcon()
                            }
                        Icon(
                            icon,
                            contentDescription = null,
                            tint = Color.White,
                        )
                        Text(
                            label ?: "",
                            color = Color.White,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            else ->
                {
                    // The row fills the available width so that the weighted label below can push
                    // the check icon to the trailing edge.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // When selected, the label and the check icon share the background token;
                        // when unselected, the text uses the secondary token.
                        val labelColor =
                            if (selected) {
                                ColorTokens.background
                            } else {
                                ColorTokens.textSecondary
                            }
                        // weight(1f) gives the label all the width the spacer and icon leave over,
                        // so long labels shrink instead of crowding the icon out.
                        Text(
                            label ?: "",
                            modifier = Modifier.weight(1f),
                            color = labelColor,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // Only the selected state adds the spacer and icon, so an unselected row
                        // holds just the label.
                        if (selected) {
                            Spacer(Modifier.width(12.dp))
                            // Unlike the icons in variants 1 and 4, this one gets a localized
                            // description from string resources instead of null.
                            val checkDesc = stringResource(R.string.cd_selected)
                            Icon(
                                imageVector = checkIcon(),
                                contentDescription = checkDesc,
                                modifier = Modifier.size(20.dp),
                                tint = ColorTokens.background,
                            )
                        }
                    }
                }
        }
    }
}
