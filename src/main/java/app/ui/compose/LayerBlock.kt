/*
 * Sets scale and alpha on a graphics layer from two Float states read at each call. Type 0 takes
 * scale from start and alpha from end; every other type swaps the roles, taking alpha from start
 * and scale from end.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/** graphicsLayer blocks applying animated scale and alpha values; [type] selects the variant. */
class LayerBlock(
    val start: State<Float>,
    val end: State<Float>,
    val type: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (type) {
            0 -> {
                val scale = start.value
                scope.scaleX = scale
                scope.scaleY = scale
                scope.alpha = end.value
            }
            1 -> {
                scope.alpha = start.value
                val s = end.value
                scope.scaleX = s
                scope.scaleY = s
                // Only type 1 moves the pivot to the top-left corner, so scaling grows or shrinks
                // toward that corner instead of the default center.
                scope.transformOrigin = TransformOrigin(0f, 0f)
            }
            2 -> {
                scope.alpha = start.value
                val s = end.value
                scope.scaleX = s
                scope.scaleY = s
            }
            else -> {
                scope.alpha = start.value
                val s = end.value
                scope.scaleX = s
                scope.scaleY = s
            }
        }
    }
}
