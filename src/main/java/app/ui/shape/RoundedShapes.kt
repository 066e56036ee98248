/*
 * Builds a shape whose four corners share one radius, given in dp.
 */
package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(radius.dp). */
object RoundedShapes {
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
