/*
 * Draws a bitmap stretched over the whole drawing area behind the content, faded by an alpha that
 * is read from a State each time a draw runs. One class plays two roles, chosen by kind. With kind
 * 0 it takes a CacheDrawScope and registers a kind 1 copy of itself through onDrawBehind. With any
 * other kind it takes a DrawScope and draws the image.
 */
package app.ui.detail

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize

class BackdropDrawer(
    val alphaState: State<Float>,
    val image: ImageBitmap,
    val kind: Int
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any): Any {
        // Both branches must return a value because the class implements (Any) -> Any.
        return when (kind) {
            0 -> {
                val cacheDrawScope = receiver as CacheDrawScope
                cacheDrawScope.onDrawBehind(
                    BackdropDrawer(alphaState, image, 1) as DrawScope.() -> Unit
                )
            }

            else -> {
                val drawScope = receiver as DrawScope
                // An alpha of zero or below skips the drawImage call, so a fully faded backdrop
                // draws nothing.
                if (alphaState.value > 0.0f) {
                    // Stretch the image over the whole drawing area
                    val dstSize = IntSize(
                        drawScope.size.width.toInt(),
                        drawScope.size.height.toInt()
                    )
                    drawScope.drawImage(
                        image = image,
                        dstSize = dstSize,
                        alpha = alphaState.value,
                        filterQuality = FilterQuality.Low
                    )
                }
                // Unit is the result that the DrawScope.() -> Unit cast expects.
                Unit
            }
        }
    }
}
