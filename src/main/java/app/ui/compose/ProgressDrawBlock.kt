/*
 * Draws extra shapes on top of content that is already drawn. The private constructor keeps
 * everything in untyped fields, and each public constructor fixes the type that tells invoke how
 * to cast them back. Type 0 reads a ScrollState, a Boolean state and two packed colors; type 1
 * reads a Brush, a DrawStyle and a packed offset and size. Both types call drawContent first, so
 * their shapes sit above the content.
 */
package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * drawWithContent blocks. Type 0 draws edge fades and a scroll thumb over scrollable content
 * (colors are packed Color values); type 1 draws a brush rectangle (packed Offset and Size) over the content.
 */
class ProgressDrawBlock private constructor(
    val type: Int,
    val source: Any,
    val width: Long,
    val progress: Any,
    val height: Long
) : (ContentDrawScope) -> Unit {
    /**
     * Type 0: width and height carry the fade color and the thumb color as raw Color bits, not as
     * dimensions.
     */
    constructor(
        source: ScrollState,
        width: Long,
        progress: MutableState<Boolean>,
        height: Long
    ) : this(
        type = 0,
        source = source,
        width = width,
        progress = progress,
        height = height
    )

    /**
     * Type 1: width holds the top-left offset and height holds the size, each as two Float bit
     * patterns in the high and low 32 bits.
     */
    constructor(
        source: Brush,
        width: Long,
        height: Long,
        progress: DrawStyle
    ) : this(
        type = 1,
        source = source,
        width = width,
        progress = progress,
        height = height
    )

    override fun invoke(scope: ContentDrawScope) {
        when (type) {
            0 -> {
                val scrollState = source as ScrollState
                @Suppress("UNCHECKED_CAST")
                val highlighted = progress as MutableState<Boolean>
                with(scope) {
                    drawContent()
                    val maxValue = scrollState.maxValue.toFloat()
                    val value = scrollState.value.toFloat()
                    val fadeColor = Color(width.toULong())
                    // The top fade shows only when the content is scrolled past its start.
                    if (value > 0f) {
                        val brush = Brush.verticalGradient(
                            listOf(fadeColor, Color.Transparent),
                            startY = 0f,
                            endY = 24.dp.toPx()
                        )
                        drawRect(brush, topLeft = Offset.Zero, size = Size(size.width, 24.dp.toPx()))
                    }
                    // The bottom fade shows until value reaches maxValue; if maxValue is 0,
                    // neither fade is drawn.
                    if (value < maxValue) {
                        val brush = Brush.verticalGradient(
                            listOf(Color.Transparent, fadeColor),
                            startY = size.height - 24.dp.toPx(),
                            endY = size.height
                        )
                        drawRect(
                            brush,
                            topLeft = Offset(0f, size.height - 24.dp.toPx()),
                            size = Size(size.width, 24.dp.toPx())
                        )
                    }
                    val thumbColor = Color(height.toULong())
                    // This is skipped when the content cannot scroll, which also keeps value /
                    // maxValue from dividing by zero.
                    if (maxValue > 0f) {
                        // The thumb's share of the track is the viewport over the viewport plus
                        // the scroll range. A height of 400 with maxValue 600 gives 0.4, so a 160
                        // px thumb; at value 300 its offset is (400 - 160) * 0.5 = 120.
                        val thumbFraction = size.height / (size.height + maxValue)
                        val thumbHeight = size.height * thumbFraction
                        val thumbOffset = (size.height - thumbHeight) * (value / maxValue)
                        drawRoundRect(
                            color = thumbColor.copy(alpha = if (highlighted.value) 0.8f else 0.3f),
                            topLeft = Offset(size.width - 6.dp.toPx(), thumbOffset),
                            size = Size(3.dp.toPx(), thumbHeight),
                            cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx())
                        )
                    }
                    // When highlighted, a 2 dp outline in the thumb color frames the whole area,
                    // and the thumb above uses alpha 0.8 instead of 0.3.
                    if (highlighted.value) {
                        drawRoundRect(
                            color = thumbColor,
                            cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                            style = Stroke(width = 2.dp.toPx())
                        )
                    }
                }
            }
            else -> {
                scope.drawContent()
                // The high 32 bits give x or width and the low 32 bits give y or height, each
                // reinterpreted as a Float.
                scope.drawRect(
                    source as Brush,
                    topLeft = Offset(Float.fromBits((width shr 32).toInt()), Float.fromBits(width.toInt())),
                    size = Size(Float.fromBits((height shr 32).toInt()), Float.fromBits(height.toInt())),
                    style = progress as DrawStyle
                )
            }
        }
    }
}
