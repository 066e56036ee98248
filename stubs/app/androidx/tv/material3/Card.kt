// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A Surface that lays its content out in a column. A card is always enabled; the surface's
 * disabled slots repeat its idle and focused values.
 *
 * The parameters typed Nothing? are slots the app never fills (R8 removed them from its compiled
 * calls, or they pass null); they keep the order of the arguments and of the bits of the default
 * mask that the compiled calls pass.
 */
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: Nothing? = null,
    shape: CardShape = CardDefaults.shape(),
    colors: CardColors = CardDefaults.colors(),
    scale: CardScale = CardDefaults.scale(),
    border: CardBorder = CardDefaults.border(),
    glow: Nothing? = null,
    interactionSource: Nothing? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceShape(shape.shape, shape.focusedShape, shape.pressedShape, shape.shape, shape.focusedShape),
        colors = ClickableSurfaceColors(
            colors.containerColor, colors.contentColor, colors.focusedContainerColor, colors.focusedContentColor,
            colors.pressedContainerColor, colors.pressedContentColor, colors.containerColor, colors.contentColor,
        ),
        scale = ClickableSurfaceScale(scale.scale, scale.focusedScale, scale.pressedScale, scale.scale, scale.focusedScale),
        border = ClickableSurfaceBorder(border.border, border.focusedBorder, border.pressedBorder, border.border, border.focusedBorder),
    ) {
        Column(content = content)
    }
}
