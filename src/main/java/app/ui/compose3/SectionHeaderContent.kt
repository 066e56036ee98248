/*
 * Returns a row renderer that draws TableHeaderRow when kind is 0 and TableBodyRow for any other
 * kind. The p_2 value is passed through as the last argument.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.codec.p_2
import table.TableBodyRow
import table.TableHeaderRow
import tree.ProfileData

fun SectionHeaderContent(
    modifier: p_2,
    kind: Int,
): @Composable (String, ProfileData, Dp, TextStyle) -> Unit = { content, header, width, style ->
    when (kind) {
        // Both branches pass null, 0 and 0 in the same positions and differ only in the composable
        // they call.
        0 -> TableHeaderRow(content, header, width, style, null, 0, 0, modifier)
        else -> TableBodyRow(content, header, width, style, null, 0, 0, modifier)
    }
}
