/*
 * Draws one loading placeholder for a lazy list item, choosing its layout from kind and painting
 * every block with the single theme brush given at construction.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

class ItemRenderer(
    private val theme: Brush,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Kind 0 gives a 120dp-wide column with a round avatar over two text bars, kind 1 a 96 by
        // 36 chip, and any other value, negative ones included, a 140 by 56 rounded card.
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.width(120.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Clipping comes before background so the brush fills only the 72dp circle and
                    // not its square bounds.
                    Box(modifier = Modifier.size(72.dp).clip(CircleShape).background(theme))
                    Spacer(modifier = Modifier.height(10.dp))
                    SkeletonBar(90.dp, 12.dp, theme, 10.dp)
                    Spacer(modifier = Modifier.height(6.dp))
                    // The second bar is narrower and shorter than the first (70 by 10 against 90
                    // by 12), with 6dp between them and 10dp under the avatar.
                    SkeletonBar(70.dp, 10.dp, theme, 10.dp)
                }
            }
            1 -> {
                SkeletonChip(96.dp, 36.dp, theme)
            }
            else -> {
                // As with the avatar, clipping to the 12dp rounded shape before the background
                // keeps the brush inside the corners.
                Box(
                    modifier = Modifier
                        .width(140.dp)
                        .height(56.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(theme)
                )
            }
        }
    }
}
