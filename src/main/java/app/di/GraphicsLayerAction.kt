/*
 * Graphics-layer block that gives the layer the supplied rounded shape and clips drawing to it.
 */
package app.di

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAction(
    private val shape: RoundedCornerShape,
    private val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.shape = shape
        scope.clip = true
    }
}
