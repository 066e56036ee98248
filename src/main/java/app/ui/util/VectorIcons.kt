/*
 * Builds two vector icons on first use and keeps each one in a field, so later reads return the
 * same ImageVector. It also contains helpers that create a RoundRect from a radius packed into a
 * Long, with x in the high 32 bits and y in the low 32 as CompatUtils.packFloatPair stores them,
 * and that test whether all four corners share one circular radius. A last helper builds a region
 * list from a language tag and always ends it with the US and GB fallbacks.
 */
package app.ui.util

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import java.util.Locale

object VectorIcons {
    /**
     * All four corners get the same CornerRadius, so isUniform returns true for the result
     * whenever the packed x and y bits are equal.
     */
    fun roundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radius: Long
    ): RoundRect {
        val radiusX = Float.fromBits((radius shr 32).toInt())
        val radiusY = Float.fromBits((radius and 4294967295L).toInt())
        val radiusXY = CornerRadius(radiusX, radiusY)
        return RoundRect(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            topLeftCornerRadius = radiusXY,
            topRightCornerRadius = radiusXY,
            bottomRightCornerRadius = radiusXY,
            bottomLeftCornerRadius = radiusXY,
        )
    }

    /**
     * On the first read the icon is built and stored in removeIconCache, and later reads return
     * the stored instance; setting the field to null makes the next read build it again.
     */
    val removeIcon: ImageVector
        get() {
            val current = removeIconCache
            if (current != null) {
                return current
            }

            val fillType = DefaultFillType
            val built = ImageVector.Builder(
                name = "Filled.Remove",
                defaultWidth = 24f.dp,
                defaultHeight = 24f.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            ).path(
                fill = SolidColor(Color.Black),
                pathFillType = fillType,
            ) {
                // Inside the 24 by 24 viewport this draws a single bar from x 5 to 19 and y 11 to
                // 13.
                moveTo(19f, 13f)
                horizontalLineTo(5f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(14f)
                verticalLineToRelative(2f)
                close()
            }.build()
            removeIconCache = built
            return built
        }

    /**
     * Uses the same build-once caching as removeIcon, with subtitlesIconCache as its field.
     */
    val subtitlesIcon: ImageVector
        get() {
            val current = subtitlesIconCache
            if (current != null) {
                return current
            }

            val fillType = DefaultFillType
            val built = ImageVector.Builder(
                name = "Filled.Subtitles",
                defaultWidth = 24f.dp,
                defaultHeight = 24f.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            ).path(
                fill = SolidColor(Color.Black),
                pathFillType = fillType,
            ) {
                // The outer outline is a rectangle from 2,4 to 22,20 with corners rounded by about
                // 2 units, and it is traced counterclockwise on screen.
                moveTo(20f, 4f)
                lineTo(4f, 4f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(12f)
                curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                horizontalLineToRelative(16f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(22f, 6f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                close()
                // The four inner bars (4–8 by 12–14, 4–14 by 16–18, 16–20 by 16–18 and 10–20 by
                // 12–14) are traced clockwise, opposite to the outline, so the non-zero
                // DefaultFillType leaves them as holes in the shape.
                moveTo(4f, 12f)
                horizontalLineToRelative(4f)
                verticalLineToRelative(2f)
                lineTo(4f, 14f)
                verticalLineToRelative(-2f)
                close()
                moveTo(14f, 18f)
                lineTo(4f, 18f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(10f)
                verticalLineToRelative(2f)
                close()
                moveTo(20f, 18f)
                horizontalLineToRelative(-4f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(4f)
                verticalLineToRelative(2f)
                close()
                moveTo(20f, 14f)
                lineTo(10f, 14f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(10f)
                verticalLineToRelative(2f)
                close()
            }.build()
            subtitlesIconCache = built
            return built
        }

    /**
     * Backing fields for the getters above; null means the icon has not been built yet.
     */
    var removeIconCache: ImageVector? = null
    var subtitlesIconCache: ImageVector? = null
    var extraIconCache: ImageVector? = null
}

// True when all four corners share one radius whose x and y bits are equal.
fun isUniform(rect: RoundRect): Boolean {
    // Comparing raw bits makes 0f and -0f count as different and a radius whose x and y are both
    // NaN count as equal.
    val radius = rect.topLeftCornerRadius
    return radius.x.toRawBits() == radius.y.toRawBits() &&
        radius == rect.topRightCornerRadius &&
        radius == rect.bottomRightCornerRadius &&
        radius == rect.bottomLeftCornerRadius
}

// Region derived from the tag (if it yields two letters), followed by the US and GB fallbacks.
fun preferredRegions(languageTag: String): List<String> {
    // Locale.US keeps the uppercase result independent of the device locale. Take "en-US": it
    // becomes "ENUS", which is four letters, so no region is added. A tag such as "de" becomes
    // "DE".
    val normalized = languageTag.replace("-", "").uppercase(Locale.US)
    val region = if (normalized.length != 2) null else normalized
    return buildList {
        // A two-character tag made only of spaces passes the length check, and the isBlank test
        // keeps it out of the list.
        if (region != null && !region.isBlank()) {
            add(region)
        }
        add("US")
        // distinct removes duplicates, so "us" gives US followed by GB instead of listing US
        // twice.
        add("GB")
    }.distinct()
}

