package app.ui.graphics

import androidx.compose.ui.graphics.Color

/** Colours as the decompiled lambdas pass them: packed values. */
object Colors {
    val black: Long = Color.Black.value.toLong()
    val white: Long = Color.White.value.toLong()

    /** [color] with its alpha set to [alpha]. */
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
