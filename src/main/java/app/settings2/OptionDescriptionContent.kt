package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors as ColorTokens

/**
 * An option row's [title] with its [description] under it; the title is dimmed unless
 * [selected]. [kind] is the merged-lambda number each list kind passes.
 */
@Composable
fun OptionDescriptionContent(selected: Boolean, title: String, kind: Int, description: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = title,
            color = if (selected) ColorTokens.textPrimary else ColorTokens.textSecondary,
            style = MaterialTheme.typography.titleMedium
        )
        Text(text = description, color = ColorTokens.textTertiary, style = MaterialTheme.typography.bodySmall)
    }
}
