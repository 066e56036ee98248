package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Type 0 fills the background with the animated color (drawBehind); otherwise rotates a graphics layer by the animated value. */
class BehindDrawBlock(
    val source: Animatable<*, *>,
    val type: Int
) : (Any) -> Unit {
    /**
     * Type 0 requires a DrawScope receiver and a Color value, other types a GraphicsLayerScope and
     * a numeric value; a mismatch throws ClassCastException.
     */
    override fun invoke(receiver: Any) {
        if (type == 0) {
            (receiver as DrawScope).drawRect(source.value as Color)
        } else {
            (receiver as GraphicsLayerScope).rotationZ = (source.value as Number).toFloat()
        }
    }
}
