/*
 * Returns BoxWithConstraints content that lays out header.items() in a single column in their
 * given order. Each item is dispatched by its id to the item renderer, the chip renderer or a
 * divider. Both renderers receive the same label, minWidth and style.
 */
package app.ui.compose3

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import divider.RowDivider
import syntax.NodeTypes
import syntax.TokenTypes
import tree.ProfileData

fun ConstrainedRowContent(
    minWidth: Dp,
    header: ProfileData,
    itemContent: @Composable (String, ProfileData, Dp, TextStyle) -> Unit,
    label: String,
    style: TextStyle,
    chipContent: @Composable (String, ProfileData, Dp, TextStyle) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // When the available width does not exceed minWidth, the column keeps that width and scrolls
    val narrow = maxWidth <= minWidth
    val modifier = if (narrow) {
        // width comes after horizontalScroll, so the content is minWidth wide inside a viewport
        // limited by the parent. For example, maxWidth 300dp with minWidth 480dp gives 180dp of
        // scroll.
        Modifier.horizontalScroll(rememberScrollState()).width(minWidth)
    } else {
        Modifier.fillMaxWidth()
    }
    Column(modifier = modifier) {
        // Items whose id matches none of the three cases draw nothing and take no space.
        header.items().forEach { item ->
            when (item.id) {
                NodeTypes.HEADER -> itemContent(
                    label,
                    item,
                    minWidth,
                    style,
                )

                NodeTypes.ROW -> chipContent(label, item, minWidth, style)
                TokenTypes.SEPARATOR -> RowDivider()

                else -> Unit
            }
        }
    }
}
