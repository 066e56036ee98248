package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/** A loading placeholder bar: [width] by [height], corners rounded by [cornerRadius], filled with [brush]. */
@Composable
fun SkeletonBar(width: Dp, height: Dp, brush: Brush, cornerRadius: Dp) {
    Box(modifier = Modifier.size(width, height).clip(RoundedCornerShape(cornerRadius)).background(brush))
}

/** A loading placeholder chip: a [width] by [height] pill filled with [brush]. */
@Composable
fun SkeletonChip(width: Dp, height: Dp, brush: Brush) {
    SkeletonBar(width, height, brush, height / 2)
}

/** The skeleton placeholders in the compiled form their restart lambdas call (sizes in dp). */
object ContentComposables {

    /** [SkeletonChip] in compiled form. */
    @JvmStatic
    fun FilledRect(width: Float, height: Float, brush: LinearGradient, composer: Composer, changed: Int) =
        invokeComposable(composer) { SkeletonChip(width.dp, height.dp, brush) }

    /** [SkeletonBar] with a gradient fill, in compiled form. */
    @JvmStatic
    fun FilledShape(width: Float, height: Float, brush: LinearGradient, cornerRadius: Float, composer: Composer, changed: Int) =
        invokeComposable(composer) { SkeletonBar(width.dp, height.dp, brush, cornerRadius.dp) }

    /** [SkeletonBar] in compiled form. */
    @JvmStatic
    fun BrushShape(width: Float, height: Float, brush: Brush, cornerRadius: Float, composer: Composer, changed: Int) =
        invokeComposable(composer) { SkeletonBar(width.dp, height.dp, brush, cornerRadius.dp) }
}
