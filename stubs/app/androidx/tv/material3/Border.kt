// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A border stroke drawn over a surface in the given shape. */
class Border(val border: BorderStroke, val shape: Shape) {
    companion object {
        /** No border: surfaces draw nothing for it. */
        val None = Border(BorderStroke(0.dp, Color.Transparent), RectangleShape)
    }
}
