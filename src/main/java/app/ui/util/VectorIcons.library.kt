// Library code that R8 merged into app/ui/util/VectorIcons.kt: foundation's lazy-layout main-axis
// size of an item and compose-ui's scroll-capture candidate walk over the semantics tree. Moved
// here unchanged; the real libraries' copies are the ones built, so this file stays out of the
// build (build/excluded-sources.txt).
package app.ui.util

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import lazylayout.LazyItemInfo
import ui.semantics.isHidden

// The packed size holds the width in the high half and the height in the low half.
fun mainAxisSize(item: LazyItemInfo, orientation: Orientation): Int {
    // For Vertical the low half (height) is used, otherwise the high half (width); a 100 wide by
    // 40 high item gives 40 when Vertical.
    return (if (orientation == Orientation.Vertical) item.size and 4294967295L else item.size shr 32).toInt()
}

// Depth-first walk reporting visible, enabled, non-empty nodes that can scroll vertically.
fun visitScrollCandidates(node: SemanticsNode, depth: Int, onCandidate: (ScrollCaptureCandidate) -> Unit) {
    val stack = mutableVectorOf<SemanticsNode>()
    var children = node.getChildren(false, false)
    while (true) {
        // Children are appended and taken from the end, so siblings are visited last child first.
        stack.addAll(stack.size, children)
        while (true) {
            val size = stack.size
            if (size == 0) {
                return
            }
            val current = stack.removeAt(size - 1)
            val hidden = current.isHidden
            val config = current.unmergedConfig
            // Hidden or disabled nodes are dropped together with their whole subtree, because
            // their children are never pushed.
            if (!hidden && !config.contains(SemanticsProperties.Disabled)) {
                val coordinator = current.findCoordinatorToGetBounds()
                    ?: throw IllegalStateException("Expected semantics node to have a coordinator.")
                // Bounds are taken in root coordinates and clipped; a node with zero width or
                // height is skipped along with its subtree.
                val bounds = coordinator.findRootCoordinates()
                    .localBoundingBoxOf(coordinator, true)
                    .roundToIntRect()
                if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                    val scrollBy = config.getOrNull(SemanticsActions.ScrollByOffset)
                    val range = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                    // A node qualifies only if it can scroll by offset and has a vertical range
                    // with a positive maximum.
                    if (scrollBy != null && range != null && range.maxValue() > 0f) {
                        val childDepth = depth + 1
                        onCandidate(ScrollCaptureCandidate(current, childDepth, bounds, coordinator))
                        // A candidate's subtree is walked by this recursive call at one level
                        // deeper, and its children are not pushed onto this stack.
                        visitScrollCandidates(current, childDepth, onCandidate)
                        continue
                    }
                    children = current.getChildren(false, false)
                    // A node that is not a candidate passes its children to the outer loop at the
                    // same depth.
                    break
                }
            }
        }
    }
}
