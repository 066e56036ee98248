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
 * One entry of a filter row (the "All" entry of the player's filter menu): its label, in the
 * primary color when selected, marked like the stream page's addon chips while loading or after
 * an error.
 */
@Composable
fun FilterEntry(
    label: String,
    selected: Boolean,
    invalidate: AddonFetchStatus,
    loading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = when {
        loading || invalidate == AddonFetchStatus.LOADING -> "$label …"
        invalidate == AddonFetchStatus.ERROR -> "$label !"
        else -> label
    }
    Surface(onClick = onClick, modifier = modifier) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified
        )
    }
}
