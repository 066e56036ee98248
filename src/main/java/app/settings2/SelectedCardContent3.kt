/*
 * Draws one selectable row inside a column, with a single-line title over a subtitle on the left
 * and, when selected, a check icon on the right. Selection switches the title to the rating color
 * and adds the icon. One alpha value fades every text and the icon together.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors as ColorTokens
import com.skrcatelog.app.R

/**
 * Being an extension on ColumnScope, this can only be called inside a Column. Alpha replaces the
 * alpha channel of each token color, so 0.5 draws all parts at half opacity whatever the tokens'
 * own alpha is.
 */
@Composable
private fun ColumnScope.Content(selected: Boolean, alpha: Float, title: String, subtitle: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the icon leaves free, so a long title
        // ellipsizes before it reaches the check mark.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = (if (selected) ColorTokens.rating else ColorTokens.textPrimary).copy(alpha = alpha),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = subtitle,
                color = ColorTokens.textSecondary.copy(alpha = alpha),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The spacer and icon exist only when the row is selected, so an unselected row gives its
        // full width to the text.
        if (selected) {
            Spacer(modifier = Modifier.width(16.dp))
            Icon(
                imageVector = Icons.Outlined.Check,
                contentDescription = stringResource(R.string.cd_selected),
                modifier = Modifier.size(24.dp),
                tint = ColorTokens.rating.copy(alpha = alpha)
            )
        }
    }
}
