package app.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

/**
 * One addon's entry of the player's source filter row (after its "All" entry, [FilterEntry]): the
 * addon's name, in the primary color when selected, marked like the stream page's addon chips
 * while loading or after an error, dimmed while the addon can't be picked.
 */
@Composable
fun SubtitleRow(
    key: String,
    selected: Boolean,
    status: AddonFetchStatus,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = when (status) {
        AddonFetchStatus.LOADING -> "$key …"
        AddonFetchStatus.ERROR -> "$key !"
        else -> key
    }
    val color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified
    Surface(onClick = onClick, modifier = modifier) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = if (enabled) color else Color.Gray
        )
    }
}
