package app.ui.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Graphics values as the decompiled lambdas name them. */
object Graphics {
    val rectangle: Shape = RectangleShape

    /** The colour of an ARGB value (Color(0xFF...)). */
    fun color(argb: Long): Color = Color(argb)
}
