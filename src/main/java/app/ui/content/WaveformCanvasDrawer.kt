/*
 * Draws into a Compose canvas in one of two styles chosen by variant: a placeholder strip with a
 * rounded band over a sliding row of slots, or a thin stroked circle. extra carries the
 * style-specific input, an animated offset state for variant 0 and a path effect otherwise;
 * reading the state inside the draw call makes the canvas redraw as it changes.
 */
package app.ui.content

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class WaveformCanvasDrawer(
    private val variant: Int,
    private val color: Color,
    private val extra: Any,
) : (DrawScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DrawScope) {
        when (variant) {
            0 -> {
                val offsetState = extra as State<Float>
                val width = scope.size.width
                val height = scope.size.height
                // All sizes scale with the canvas: for 200 by 100 px, inset is 10, the band runs
                // from y 6 to 68, slots start at 73 and are 24 tall, ending at 97.
                val inset = width * 0.05f
                val bandTop = 0.06f * height
                val bandHeight = 0.62f * height
                val cornerSize = 0.05f * height
                val slotTop = bandTop + bandHeight + cornerSize
                val slotHeight = height * 0.24f
                // Background band
                scope.drawRoundRect(
                    color = color.copy(alpha = 0.38f),
                    topLeft = Offset(inset, bandTop),
                    size = Size(width - 2.0f * inset, bandHeight),
                    cornerRadius = CornerRadius(cornerSize, cornerSize),
                )
                // Slots keep a 1.45 aspect; with height 100 and width 200 each slot is 34.8 wide
                // and the step is 40.8.
                val slotWidth = 1.45f * slotHeight
                val step = slotWidth + width * 0.03f
                // An offset of 1 moves the row left by 2.2 steps, about 89.8 px in the example
                // above.
                val shift = offsetState.value * step * 2.2f
                // Row of slots shifted by the animated offset; only visible ones are drawn
                for (index in 0 until 9) {
                    val x = index * step + inset - shift
                    // A slot is drawn while it lies within one slot width beyond either edge; the
                    // rest are skipped.
                    if (x + slotWidth > -slotWidth && x < width + slotWidth) {
                        // Indices 1, 4 and 7 get the stronger alpha, so every third slot stands
                        // out.
                        val slotColor = if (index % 3 == 1) color.copy(alpha = 0.46f) else color.copy(alpha = 0.28f)
                        val radius = height * 0.03f
                        scope.drawRoundRect(
                            color = slotColor,
                            topLeft = Offset(x, slotTop),
                            size = Size(slotWidth, slotHeight),
                            cornerRadius = CornerRadius(radius, radius),
                        )
                    }
                }
            }
            else -> {
                val pathEffect = extra as PathEffect
                with(scope) {
                    // With no center or radius given, the circle fits the smaller canvas
                    // dimension, centered, and the stroke straddles that edge.
                    drawCircle(
                        color = color,
                        style = Stroke(width = 2.dp.toPx(), pathEffect = pathEffect),
                    )
                }
            }
        }
    }
}
