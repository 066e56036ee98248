package app.util

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs an image (the still of an unwatched next-up episode, so it gives nothing away): the
 * bitmap is scaled down by [factor] and back up with filtering.
 */
class BlurTransformation(private val factor: Int = 10) : Transformation {
    override val cacheKey: String = "blur_$factor"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val small = Bitmap.createScaledBitmap(
            input,
            (input.width / factor).coerceAtLeast(1),
            (input.height / factor).coerceAtLeast(1),
            true,
        )
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}
