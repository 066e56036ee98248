// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A card's shape when idle, focused and pressed. */
@Immutable
class CardShape internal constructor(internal val shape: Shape, internal val focusedShape: Shape, internal val pressedShape: Shape)

/** A card's container and content colours when idle, focused and pressed. */
@Immutable
class CardColors internal constructor(
    internal val containerColor: Color,
    internal val contentColor: Color,
    internal val focusedContainerColor: Color,
    internal val focusedContentColor: Color,
    internal val pressedContainerColor: Color,
    internal val pressedContentColor: Color,
)

/** The scale a card is drawn at when idle, focused and pressed. */
@Immutable
class CardScale internal constructor(internal val scale: Float, internal val focusedScale: Float, internal val pressedScale: Float)

/** The border drawn over a card when idle, focused and pressed. */
@Immutable
class CardBorder internal constructor(internal val border: Border, internal val focusedBorder: Border, internal val pressedBorder: Border)

/** The per-state values Card takes. Each state left out follows the one it derives from. */
object CardDefaults {
    val ContainerShape: RoundedCornerShape = RoundedCornerShape(8.dp)

    @JvmOverloads
    fun shape(
        shape: Shape = ContainerShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
    ) = CardShape(shape, focusedShape, pressedShape)

    /** Content colours left out are the scheme's colour for their container. */
    @JvmName("colors")
    @ReadOnlyComposable
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColorFor(focusedContainerColor),
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
    ) = CardColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor,
    )

    @JvmOverloads
    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
    ) = CardScale(scale, focusedScale, pressedScale)

    /** With no borders given, a focused or pressed card is outlined in the scheme's onSurface. */
    @ReadOnlyComposable
    @Composable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = Border(BorderStroke(2.dp, MaterialTheme.colorScheme.onSurface), ContainerShape),
        pressedBorder: Border = focusedBorder,
    ) = CardBorder(border, focusedBorder, pressedBorder)
}
