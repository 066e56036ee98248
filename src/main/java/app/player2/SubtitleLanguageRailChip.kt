/*
 * Draws one chip of the subtitle language rail as a clickable TV Surface showing the item's label
 * and count, tinted primary when selected. An optional focus requester lets the rail move focus to
 * this chip, pressing down always jumps to the exit target, and gaining focus reports back through
 * onFocused.
 */
package app.player2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

/**
 * One language of the subtitle panel's language rail (LibraryPickerContentLambda variant 2): its
 * label and count, marked when [isSelected]; down leaves the rail for [exitFocusRequester].
 */
@Composable
fun SubtitleLanguageRailChip(
    item: SubtitleLanguageRailItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester?,
    exitFocusRequester: FocusRequester,
    onFocused: () -> Unit,
) {
    // Without a focus requester the chip can't be focused from code. onFocused runs only when
    // focus arrives, not when it leaves.
    Surface(
        onClick = onClick,
        modifier = (if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .focusProperties { down = exitFocusRequester }
            .onFocusChanged { if (it.isFocused) onFocused() }
    ) {
        // A label "English" with count 12 reads "English (12)". Unselected chips use Unspecified,
        // so the surrounding content colour applies.
        Text(
            "${item.label} (${item.count})",
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = if (isSelected) MaterialTheme.colorScheme.primary else androidx.compose.ui.graphics.Color.Unspecified
        )
    }
}
