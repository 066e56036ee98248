/*
 * Draws one option row inside a column. The label text comes from SettingsEvent.labelFor using
 * only the index, so equal indexes show the same text. When the row is focused, a 20dp selected
 * icon appears at the end and the label colour switches from textPrimary to textSecondary to match
 * the icon tint.
 */
package app.settings2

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
import com.skrcatelog.app.R
import app.ui.stream.CoroutineRunner
import app.theme.AppColors as ColorTokens

@Composable
fun ColumnScope.SelectedCardContent2(
    index: Int,
    focused: Boolean
) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val option = SettingsEvent.labelFor(index)
            val labelStyle = MaterialTheme.typography.bodyLarge
            // weight(1f) gives the label the width left after the icon, which keeps the icon at
            // the right edge; when unfocused, the label fills the whole row.
            Text(
                text = option,
                modifier = Modifier.weight(1f),
                color = if (focused) ColorTokens.textSecondary else ColorTokens.textPrimary,
                style = labelStyle
            )
            if (focused) {
                // The content description comes from a string resource, so screen readers announce
                // the selection.
                Icon(
                    imageVector = CoroutineRunner.selectedIcon(),
                    contentDescription = stringResource(R.string.cd_selected),
                    modifier = Modifier.size(20.dp),
                    tint = ColorTokens.textSecondary
                )
            }
        }
}
