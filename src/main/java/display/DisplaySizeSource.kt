/*
 * Derives a square Size from the current display, with both sides set to the screen's longer pixel
 * dimension.
 */
package display

import android.content.Context

class DisplaySizeSource(val context: Context) : SizeSource {
    override suspend fun invoke(): Size {
        val displayMetrics = context.resources.displayMetrics
        // A 1080×1920 portrait screen gives 1920 for both width and height.
        val size0 = PixelDimension(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(size0, size0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplaySizeSource && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
