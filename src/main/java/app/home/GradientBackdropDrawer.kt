/*
 * Paints two gradient overlays in the base color behind content. One is a horizontal fade from the
 * left edge across a hero area, and the other is a vertical fade along the bottom. Brushes and
 * sizes are computed once for each cached draw scope, and the returned draw block only paints two
 * rectangles. Dark mode widens the hero area, starts the bottom fade higher and keeps more
 * opacity.
 */
package app.home

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class GradientBackdropDrawer(private val baseColor: Color, private val dark: Boolean) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        val heroFraction = if (dark) 0.65f else 0.45f
        // For a 1920 px wide scope, dark mode gives a hero width of 1248 px and light mode gives
        // 864 px.
        val heroWidth = drawWithCache.size.width * heroFraction
        val horizontalColors = if (dark) {
            arrayOf(
                0.0f to baseColor,
                0.22f to baseColor.copy(alpha = 0.90f),
                0.46f to baseColor.copy(alpha = 0.80f),
                0.76f to baseColor.copy(alpha = 0.42f),
                1.0f to Color.Transparent
            )
        } else {
            arrayOf(
                0.0f to baseColor,
                0.22f to baseColor.copy(alpha = 0.86f),
                0.46f to baseColor.copy(alpha = 0.56f),
                0.76f to baseColor.copy(alpha = 0.16f),
                1.0f to Color.Transparent
            )
        }
        // The color stops span 0 to heroWidth, so the fade reaches transparent exactly at the
        // right edge of the hero area.
        val edgeFadeBrush = Brush.horizontalGradient(*horizontalColors, endX = heroWidth)
        // At a height of 1080 px, the bottom fade starts at 691.2 px in dark mode and at 885.6 px
        // in light mode.
        val bottomFadeStart = drawWithCache.size.height * (if (dark) 0.64f else 0.82f)
        val bottomFadeColors = if (dark) {
            arrayOf(
                0.0f to Color.Transparent,
                0.30f to baseColor.copy(alpha = 0.35f),
                0.60f to baseColor.copy(alpha = 0.75f),
                1.0f to baseColor
            )
        } else {
            arrayOf(
                0.0f to Color.Transparent,
                0.40f to baseColor.copy(alpha = 0.25f),
                0.75f to baseColor.copy(alpha = 0.65f),
                1.0f to baseColor
            )
        }
        val bottomFadeBrush = Brush.verticalGradient(
            *bottomFadeColors,
            startY = bottomFadeStart,
            endY = drawWithCache.size.height
        )
        return drawWithCache.onDrawBehind {
            drawRect(brush = edgeFadeBrush, size = Size(heroWidth, size.height))
            // Drawn after the edge fade, so it paints over it where the two overlap in the
            // bottom-left corner.
            drawRect(
                brush = bottomFadeBrush,
                topLeft = Offset(0f, bottomFadeStart),
                size = Size(size.width, size.height - bottomFadeStart)
            )
        }
    }
}
