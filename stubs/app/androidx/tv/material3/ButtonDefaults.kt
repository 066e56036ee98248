// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A button's shape in each of the five states of its surface. */
@Immutable
class ButtonShape internal constructor(internal val surfaceShape: ClickableSurfaceShape)

/** A button's container and content colours in each state of its surface. */
@Immutable
class ButtonColors internal constructor(internal val surfaceColors: ClickableSurfaceColors)

/** A button's border in each of the five states of its surface. */
@Immutable
class ButtonBorder internal constructor(internal val surfaceBorder: ClickableSurfaceBorder)

/** The per-state values Button takes. Each state left out follows the one it derives from. */
object ButtonDefaults {
    val ContainerShape: RoundedCornerShape = CircleShape

    @JvmOverloads
    fun shape(
        shape: Shape = ContainerShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ) = ButtonShape(ClickableSurfaceShape(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape))

    /** Content colours left out are the scheme's colour for their container. */
    @JvmName("colors")
    @ReadOnlyComposable
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = MaterialTheme.colorScheme.inverseSurface,
        focusedContentColor: Color = contentColorFor(focusedContainerColor),
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ) = ButtonColors(
        ClickableSurfaceColors(
            containerColor, contentColor, focusedContainerColor, focusedContentColor,
            pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
        )
    )

    /** With no borders given, only a focused disabled button shows one, so focus stays visible. */
    @ReadOnlyComposable
    @Composable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = Border(
            BorderStroke(2.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)),
            ContainerShape,
        ),
    ) = ButtonBorder(ClickableSurfaceBorder(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder))
}
