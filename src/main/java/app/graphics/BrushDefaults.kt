package app.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb

/** The colour rows' conversions between stored ARGB ints and what they draw. */
object BrushDefaults {
    /** A solid brush of the stored ARGB colour [argb]. */
    fun solidBrush(argb: Int): Brush = SolidColor(androidx.compose.ui.graphics.Color(argb))

    /** [color] as a stored ARGB int. */
    fun colorOf(color: androidx.compose.ui.graphics.Color): Int = color.toArgb()
}
