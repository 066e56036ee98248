/*
 * Supplies a source that is always NoSource and, chosen by the integer kind, a new empty
 * container. Its companion holds helpers that filter out .class entries, detect runs of BREAK
 * children in profile data, and build vertical or horizontal LinearGradients. The gradient helpers
 * take either plain colors or offset/color pairs. The Array-based helpers route through buildPath,
 * which splits each pair into parallel stop and color lists. The companion also keeps a nullable
 * instance slot.
 */
package app.factory

import androidx.compose.ui.geometry.Offset
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

import tf.FileEntry
import tg.Source
import tg.SourceFactory
import vg.NoSource
import vf.RootPaths
import wf.ProfileData
import y1.Color
import y1.LinearGradient

/**
 * kind is fixed at construction and decides which collection createContainer makes on every call.
 */
class CollectionFactory(val kind: Int) : JsonWriterHolder, SourceFactory {

    override fun createSource(name: String): Source = NoSource

    /**
     * Each call returns a new empty container. 0 gives a deque and 1 a list. 2 and 4 give sorted
     * maps, with 2 also concurrent. 3 gives a concurrent hash map and 5 an insertion-ordered map.
     * Any other kind, negative ones included, yields a ResetHomeLayoutEvent(true) rather than a
     * collection.
     */
    override fun createContainer(): Any = when (kind) {
        0 -> ArrayDeque<Any?>()
        1 -> ArrayList<Any?>()
        2 -> ConcurrentSkipListMap<Any?, Any?>()
        3 -> ConcurrentHashMap<Any?, Any?>()
        4 -> TreeMap<Any?, Any?>()
        5 -> LinkedHashMap<Any?, Any?>()
        else -> ResetHomeLayoutEvent(true)
    }

    companion object {

        fun isNotClassFile(entry: FileEntry): Boolean {
            // The match ignores case, so a name ending in .CLASS also counts as a class file; any
            // name without the suffix returns true.
            return !entry.name.endsWith(".class", ignoreCase = true)
        }

        // True when a run of two or more BREAK children follows an earlier child of another type
        fun needsRegrouping(profile: ProfileData): Boolean {
            var count = 0
            var seenOther = false
            // FILLER, PADDING and NEUTRAL leave count untouched, so they do not split a BREAK run.
            // For example, other, BREAK, FILLER, BREAK, other reaches the last child with count 2
            // and seenOther true, and returns true.
            for (event in profile.children) {
                when (event.type) {
                    RootPaths.BREAK -> count++
                    RootPaths.FILLER, RootPaths.PADDING -> {}
                    RootPaths.NEUTRAL -> {}
                    else -> {
                        // The check fires only when another non-BREAK child closes the run, so a
                        // run at the end of the list never returns true. The first such child only
                        // sets seenOther, and each one resets count.
                        if (seenOther && count > 1) return true
                        count = 0
                        seenOther = true
                    }
                }
            }
            return false
        }

        /**
         * Vertical gradient along x = 0 from minY to maxY, given no explicit stops.
         */
        fun createPathRange(colors: List<Color>, minY: Float = 0.0f, maxY: Float = Float.POSITIVE_INFINITY): LinearGradient {
            return LinearGradient(
                start = Offset(0.0f, minY),
                end = Offset(0.0f, maxY),
                stops = null,
                colors = colors
            )
        }

        /**
         * Same vertical axis as createPathRange, but stop positions come from the first element of
         * each pair.
         */
        fun createPathRangeFromArray(stops: Array<Pair<Float, Color>>, minY: Float = 0.0f, maxY: Float = Float.POSITIVE_INFINITY): LinearGradient {
            return buildPath(*stops, offsets = Offset(0.0f, minY), offsets2 = Offset(0.0f, maxY))
        }

        // Horizontal gradient from x = 0 to an unbounded end
        fun createPath(colors: List<Color>): LinearGradient {
            return LinearGradient(
                start = Offset(0.0f, 0.0f),
                end = Offset(Float.POSITIVE_INFINITY, 0.0f),
                stops = null,
                colors = colors
            )
        }

        /**
         * Horizontal counterpart of createPathRangeFromArray, running from x = 0 to maxX.
         */
        fun createPathWithOffset(stops: Array<Pair<Float, Color>>, maxX: Float = Float.POSITIVE_INFINITY): LinearGradient {
            return buildPath(*stops, offsets = Offset(0.0f, 0.0f), offsets2 = Offset(maxX, 0.0f))
        }

        /**
         * Pairs are unzipped into two lists of equal length in the same order. For example, (0f,
         * red) and (1f, blue) give stops [0, 1] and colors [red, blue]. offsets is the start point
         * and offsets2 the end point.
         */
        fun buildPath(vararg stops: Pair<Float, Color>, offsets: Offset, offsets2: Offset): LinearGradient {
            val colors = stops.map { (_, color) -> color }
            val offsetList = stops.map { (offset, _) -> offset }
            return LinearGradient(
                start = offsets,
                end = offsets2,
                stops = offsetList,
                colors = colors
            )
        }

        /**
         * Mutable shared slot that starts as null; this class's code never assigns it.
         */
        var instance: CollectionFactory? = null
    }
}
