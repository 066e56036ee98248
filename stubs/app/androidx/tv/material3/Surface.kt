// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

/**
 * A surface the D-pad can focus, even when disabled. The centre key or Enter presses it and
 * clicks it on release. Its shape, colours, scale and border follow its state: disabled (and
 * focused or not), pressed, focused, or idle. The content colour is provided to the content as
 * LocalContentColor.
 */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    content: @Composable BoxScope.() -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    var pressed by remember { mutableStateOf(false) }
    fun <T> pick(idle: T, focusedValue: T, pressedValue: T, disabled: T, focusedDisabled: T): T =
        when {
            !enabled -> if (focused) focusedDisabled else disabled
            pressed -> pressedValue
            focused -> focusedValue
            else -> idle
        }
    val surfaceShape = pick(shape.shape, shape.focusedShape, shape.pressedShape, shape.disabledShape, shape.focusedDisabledShape)
    val containerColor = pick(
        colors.containerColor, colors.focusedContainerColor, colors.pressedContainerColor,
        colors.disabledContainerColor, colors.disabledContainerColor,
    )
    val contentColor = pick(
        colors.contentColor, colors.focusedContentColor, colors.pressedContentColor,
        colors.disabledContentColor, colors.disabledContentColor,
    )
    val surfaceScale = pick(scale.scale, scale.focusedScale, scale.pressedScale, scale.disabledScale, scale.focusedDisabledScale)
    val surfaceBorder = pick(border.border, border.focusedBorder, border.pressedBorder, border.disabledBorder, border.focusedDisabledBorder)
    Box(
        modifier
            .graphicsLayer {
                // The scale changes at once in this stub, while the library's Surface animates
                // between its focused, pressed and idle scales.
                scaleX = surfaceScale
                scaleY = surfaceScale
            }
            .then(if (surfaceBorder === Border.None) Modifier else Modifier.border(surfaceBorder.border, surfaceBorder.shape))
            .background(containerColor, surfaceShape)
            .clip(surfaceShape)
            .onFocusChanged {
                focused = it.isFocused
                if (!it.isFocused) pressed = false
            }
            .onKeyEvent { event ->
                if (!enabled || (event.key != Key.DirectionCenter && event.key != Key.Enter && event.key != Key.NumPadEnter)) {
                    return@onKeyEvent false
                }
                // The click comes on release, and only for a press that began here.
                if (event.type == KeyEventType.KeyDown) {
                    pressed = true
                } else if (event.type == KeyEventType.KeyUp && pressed) {
                    pressed = false
                    onClick()
                }
                true
            }
            .semantics {
                if (enabled) {
                    onClick {
                        onClick()
                        true
                    }
                } else {
                    disabled()
                }
            }
            .focusable(),
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}
