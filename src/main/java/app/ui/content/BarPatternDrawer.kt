/*
 * Lays out a fixed grid of rounded bars from the current draw size and shifts it by the animated
 * progress value on every draw call. Sizes derive from the width in the column variant and mostly
 * from the height in the row variant, so the pattern scales with the canvas. progress.value must
 * be numeric, since it is cast to Number.
 */
package app.ui.content

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.animation.core.InfiniteTransition

/**
 * Draws one of two animated bar patterns onto a [DrawScope].
 *
 * * [variant] 0 = columns pattern scrolling vertically, otherwise rows pattern whose middle row scrolls sideways.
 * * [colorA]/[colorB] are the bar colors.
 * * [progress] is the animation fraction.
 */
class BarPatternDrawer(
    val colorA: Color,
    val colorB: Color,
    progress: InfiniteTransition.TransitionAnimationState<*, *>,
    val variant: Int,
) : (DrawScope) -> Unit {

    /**
     * Read on every draw, so each new animation value moves the bars.
     */
    val progress: State<*> = progress

    override fun invoke(drawScope: DrawScope) {
        when (variant) {
            0 -> {
                val w = drawScope.size.width
                val h = drawScope.size.height
                val gap = w * 0.025f
                val cols = 5
                val margin = gap
                // Five bars and six gaps fill the width: at w = 400, gap = 10, barWidth = 68,
                // barHeight = 95.2, and each row steps down 105.2.
                val barWidth = (w - (cols + 1) * gap) / cols
                val barHeight = barWidth * 1.4f
                val totalHeight = barHeight + gap
                // A progress of 1 moves every row up by 1.5 bar heights, which is 142.8 at w =
                // 400.
                val offset = (progress.value as Number).toFloat() * barHeight * 1.5f

                val rows = 7
                for (row in 0 until rows) {
                    for (col in 0 until cols) {
                        val x = margin + col * (barWidth + gap)
                        val y = margin + row * totalHeight - offset
                        // Bars wholly above the top or below the bottom are skipped.
                        if (y + barHeight > 0 && y < h) {
                            // In each group of three rows, the first two use colorA and the third
                            // uses colorB.
                            drawScope.drawRoundRect(
                                color = if (row % 3 < 2) colorA else colorB,
                                topLeft = Offset(x, y),
                                size = Size(barWidth, barHeight),
                                cornerRadius = CornerRadius(h * 0.015f),
                            )
                        }
                    }
                }
            }
            else -> {
                val w = drawScope.size.width
                val h = drawScope.size.height
                val gap = h * 0.04f
                val rows = 3
                // Three rows and four gaps fill the height: at h = 300, gap = 12 and barHeight =
                // 84. Bars are drawn at 85 percent of that height, 71.4, and shifted down 6.3 so
                // they stay centered.
                val barHeight = (h - (rows + 1) * gap) / rows
                val barWidth = w / 5.5f
                val cols = 7
                val margin = w / 40f
                val totalWidth = barWidth + margin

                for (row in 0 until rows) {
                    val y = gap + row * (barHeight + gap)
                    // Only the middle row scrolls, moving left by up to two bar widths as progress
                    // goes to 1.
                    val xOffset = if (row == 1) -(progress.value as Number).toFloat() * barWidth * 2 else 0f
                    for (col in 0 until cols) {
                        val x = margin * 2 + col * totalWidth + xOffset
                        // A bar is drawn unless it lies more than one bar width beyond the left or
                        // right edge.
                        if (x + barWidth > -barWidth && x < w + barWidth) {
                            drawScope.drawRoundRect(
                                color = if (row == 1) colorA else colorB,
                                topLeft = Offset(x, y + (barHeight - barHeight * 0.85f) / 2f),
                                size = Size(barWidth, barHeight * 0.85f),
                                cornerRadius = CornerRadius(h * 0.02f),
                            )
                        }
                    }
                }
            }
        }
    }
}
