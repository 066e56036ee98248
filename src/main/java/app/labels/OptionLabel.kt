package app.labels

import androidx.compose.runtime.Composable
import app.settings2.LabelContent

/**
 * The label of a key/label option row, full strength when [selected]. [kind] is the
 * merged-lambda number the row passes (5 for that row).
 */
@Composable
fun OptionLabel(kind: Int, selected: Boolean, label: String) {
    LabelContent(label = label, selected = selected, focused = false)
}
