/*
 * Draws one result of the network test card as a small column: an icon and label row above a
 * larger value line.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors

/**
 * One result of the network test card: its icon and [label] over [value]; "Testing…" while
 * [loading], a dash before the value has arrived.
 */
@Composable
internal fun NetworkMetricItem(modifier: Modifier, icon: ImageVector, label: String, value: String?, loading: Boolean) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The icon has no content description because the label next to it names the metric.
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.textSecondary)
            Text(label, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        }
        // A present value always wins. If the value is null, "Testing…" shows while loading is
        // true and a dash shows otherwise. For example, ("24 ms", loading = true) shows "24 ms".
        Text(
            value ?: if (loading) "Testing\u2026" else "\u2014",
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
