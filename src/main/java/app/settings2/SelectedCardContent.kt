/*
 * Draws one option row inside a card column. The label fills the remaining width and turns the
 * primary colour when selected, and an 18 dp check icon follows it only in that case. Selection
 * and label are fixed at construction, so a changed selection needs a new instance.
 */
package app.settings2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors as ColorTokens
import com.skrcatelog.app.R

internal class SelectedCardContent(
    val selected: Boolean,
    val label: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The row spans the full width with 14 dp padding on every side.
        val modifier =
            Modifier.fillMaxWidth().padding(14.dp)
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            val color = if (selected) ColorTokens.primary else ColorTokens.textPrimary
            val style = MaterialTheme.typography.bodyMedium
            // weight(1f) gives the label all the width the icon leaves, which pushes the check to
            // the row's end.
            Text(label, Modifier.weight(1f), color, style = style)

            if (selected) {
                val icon = Icons.Filled.Check
                // A string resource supplies the content description, so accessibility services
                // can announce the selected state.
                val description = stringResource(R.string.cd_selected)
                val modifier =
                    Modifier.size(18.dp)

                Icon(icon, description, modifier, ColorTokens.primary)
            }
        }
    }
}
