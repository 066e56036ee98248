package app.display

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.util.Log
import android.view.Display
import kotlin.math.abs

/**
 * Helpers of auto frame-rate matching: which URLs can be probed, the frame-rate probe itself, and
 * the choice of a display mode for a frame rate.
 */
object FrameRateUtils {
    /** The display mode before the first switch, recorded once; restored when playback ends. */
    var originalModeId: Int? = null

    /** Adaptive-stream manifests: their frame rate is not probed. */
    val knownExtensions = listOf(".m3u8", ".mpd")

    /** Network schemes a non-mkv URL may be probed over (besides file, content and none). */
    val schemes = setOf("http", "https")

    private val containerExtensions = listOf(".mkv", ".mp4", ".m4v", ".mov", ".webm", ".avi", ".ts")

    /** The frame rates a detected rate snaps to. */
    private val standardRates = floatArrayOf(23.976f, 24f, 25f, 29.97f, 30f, 47.952f, 48f, 50f, 59.94f, 60f, 119.88f, 120f)

    /** True when the URL's path (without its query) ends with a known container extension. */
    fun isKnownContainer(url: String): Boolean {
        val path = url.substringBefore('?').substringBefore('#').lowercase()
        return containerExtensions.any { path.endsWith(it) }
    }

    /** The URL's file part: the URL without its query and fragment, or null when that is blank. */
    fun fileName(url: String): String? =
        url.substringBefore('?').substringBefore('#').takeIf { it.isNotBlank() }

    /**
     * Reads the first video track's frame rate and size with the platform extractor, sending
     * [headers]; null when there is no video track, no valid rate, or the source cannot be read.
     */
    fun probe(context: Context, url: String, headers: Map<String, String>): FrameRateDetection? {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, Uri.parse(url), headers)
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                if (format.getString(MediaFormat.KEY_MIME)?.startsWith("video/") != true) continue
                if (!format.containsKey(MediaFormat.KEY_FRAME_RATE)) return null
                val rate = runCatching { format.getFloat(MediaFormat.KEY_FRAME_RATE) }
                    .getOrElse { format.getInteger(MediaFormat.KEY_FRAME_RATE).toFloat() }
                if (!isValidRate(rate)) return null
                val width = if (format.containsKey(MediaFormat.KEY_WIDTH)) format.getInteger(MediaFormat.KEY_WIDTH) else 0
                val height = if (format.containsKey(MediaFormat.KEY_HEIGHT)) format.getInteger(MediaFormat.KEY_HEIGHT) else 0
                return FrameRateDetection(rate, snap(rate), if (width <= 0) null else width, if (height <= 0) null else height)
            }
            return null
        } catch (e: Exception) {
            Log.w("FrameRateUtils", "Frame rate probe failed: ${e.message}")
            return null
        } finally {
            extractor.release()
        }
    }

    fun isValidRate(rate: Float): Boolean = rate.isFinite() && rate > 0f

    /** The nearest standard rate when it is within 0.05 fps, else [rate] itself. */
    fun snap(rate: Float): Float {
        val nearest = standardRates.minByOrNull { abs(it - rate) } ?: return rate
        return if (abs(nearest - rate) <= 0.05f) nearest else rate
    }

    /** How far a mode's resolution is from the video's, long side against long side. */
    fun resolutionDistance(mode: Display.Mode, longSide: Int, shortSide: Int): Int {
        val w = mode.physicalWidth
        val h = mode.physicalHeight
        return abs(maxOf(w, h) - longSide) + abs(minOf(w, h) - shortSide)
    }

    fun rateDistance(refreshRate: Float, fps: Float): Float = abs(refreshRate - fps)

    /** The candidate whose refresh rate equals [fps] (within 0.01 Hz), the closest first. */
    fun findModeForRate(candidates: List<Display.Mode>, fps: Float): Display.Mode? =
        candidates.filter { rateDistance(it.refreshRate, fps) <= 0.01f }
            .minByOrNull { rateDistance(it.refreshRate, fps) }
}
