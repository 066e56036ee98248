/*
 * Renders parental warnings as one-line title · detail rows beside an accent bar that grows to the
 * column's full height. A LaunchedEffect keyed on isVisible runs the animations in order: panel
 * fade, bar growth, then each row in turn. Hiding only fades the panel out. onAnimationComplete
 * fires once, after the first run finishes, for as long as the composable stays remembered.
 */
package app.player2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors.primary as accentColor

/**
 * Used by both the rows and the bar height calculation, so changing either changes totalHeight.
 */
val itemHeight = 18.dp
val itemSpacing = 2.dp

@Composable
fun WarningsPanel(
    warnings: List<ParentalWarning>,
    isVisible: Boolean,
    onAnimationComplete: () -> Unit,
    modifier: Modifier
) {
    // With no warnings nothing is composed and no effect starts, so onAnimationComplete is not
    // called.
    if (warnings.isEmpty()) {
        return
    }
    val size = warnings.size
    // Matches the Column's content height: n rows plus n-1 gaps. For example, 3 warnings give 2*2
    // + 3*18 = 58 dp.
    val totalHeight = itemSpacing * (size - 1) + itemHeight * size

    val alphaAnim = remember { Animatable(0f) }
    val heightAnim = remember { Animatable(0f) }

    // Keyed on size, so a list of a different length gets fresh animations starting at 0; the same
    // size keeps the old ones.
    val itemAnims = remember(size) {
        List(size) { Animatable(0f) }
    }

    val completed = remember { mutableStateOf(false) }

    LaunchedEffect(isVisible) {
        if (isVisible) {
            alphaAnim.animateTo(1f)
            heightAnim.animateTo(1f)
            // Rows appear one after another because each animateTo suspends until it is done.
            repeat(size) { index -> itemAnims[index].animateTo(1f) }
        } else {
            // Hiding leaves heightAnim and the row alphas at 1, so a later show only replays the
            // fade.
            alphaAnim.animateTo(0f)
        }
        if (!completed.value) {
            completed.value = true
            onAnimationComplete()
        }
    }

    // Skips the layout while the panel is fully transparent, including the first frame before the
    // effect starts.
    if (alphaAnim.value <= 0f) {
        return
    }

    val textColor = Color.White

    Row(modifier = modifier.alpha(alphaAnim.value).padding(start = 32.dp, top = 24.dp)) {
        // Accent bar growing with the list height.
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(totalHeight * heightAnim.value)
                .clip(RoundedCornerShape(1.dp))
                .background(accentColor(), RectangleShape)
        )
        Column(
            modifier = Modifier.padding(start = 10.dp),
            verticalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            warnings.forEachIndexed { index, warning ->
                Row(
                    modifier = Modifier
                        .height(itemHeight)
                        .alpha(itemAnims.getOrNull(index)?.value ?: 0f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = warning.title,
                        color = textColor.copy(alpha = 0.85f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = " · ",
                        color = textColor.copy(alpha = 0.4f),
                        fontSize = 11.sp
                    )
                    Text(
                        text = warning.detail,
                        color = textColor.copy(alpha = 0.5f),
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}
