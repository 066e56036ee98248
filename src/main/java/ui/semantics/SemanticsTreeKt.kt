/*
 * Finds a layout node's outer semantics modifier and collects the semantics nodes still visible on
 * screen, mapping each id to its clipped bounds. collectUncoveredSemantics seeds a clip region
 * with the root's bounds and hands it to collectUncoveredNodes, which recurses through children
 * from last to first. Each node is recorded with the part of its bounds inside the current clip.
 * Once its children are done, a node for which hasPropertyFlag holds cuts its own bounds out of
 * the shared clip, so siblings visited after it lose that area.
 */
package ui.semantics

import android.graphics.Region
import android.os.Trace
import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.collection.emptyIntObjectMap
import app.density.Density
import geometry.FloatRect
import layout.BoundsCalculator
import modifier.ChildInfo
import node.DelegatingNode
import node.LayoutNode
import node.SemanticsModifierNode
import node.nodeAt
import node.popNext
import rounding.toRect
import util.RegionHolder
import vector.IdentityArrayList

/**
 * Fallback bounds for a fake node with no visible area whose parent is missing or not placed.
 */
val defaultRect = FloatRect(0.0f, 0.0f, 10.0f, 10.0f)

/**
 * Scans the modifier chain from its head and stops once aggregateChildKindSet lacks bit 8. Inside
 * a node with bit 8 it searches depth-first through DelegatingNode children, and the first
 * SemanticsModifierNode reached wins. If none is found, found!! throws.
 */
fun findOuterSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNodeWrapper {
    var found: ChildInfo? = null
    var current: ChildInfo? = layoutNode.nodes.head
    if ((current!!.aggregateChildKindSet and 8) != 0) {
        outer@ while (current != null) {
            if ((current.kindSet and 8) != 0) {
                var candidate: ChildInfo? = current
                var stack: IdentityArrayList<ChildInfo>? = null
                while (candidate != null) {
                    if (candidate is SemanticsModifierNode) {
                        found = candidate
                        break@outer
                    }
                    if ((candidate.kindSet and 8) != 0 && candidate is DelegatingNode) {
                        var child: ChildInfo? = candidate.child
                        var count = 0
                        while (child != null) {
                            if ((child.kindSet and 8) != 0) {
                                // The first matching child becomes the next candidate directly.
                                // From a second match on, the pending candidate and each further
                                // match are pushed onto the stack, and popNext supplies them
                                // later.
                                count++
                                if (count == 1) {
                                    candidate = child
                                } else {
                                    if (stack == null) {
                                        stack = IdentityArrayList<ChildInfo>(arrayOfNulls(16))
                                    }
                                    if (candidate != null) {
                                        stack.add(candidate)
                                        candidate = null
                                    }
                                    stack.add(child)
                                }
                            }
                            child = child.next
                        }
                        // With exactly one matching child the walk descends without touching the
                        // stack.
                        if (count == 1) {
                            continue
                        }
                    }
                    candidate = popNext(stack)
                }
            }
            if ((current.aggregateChildKindSet and 8) == 0) {
                break
            }
            current = current.next
        }
    }
    val outerNode = found!!.node
    // A node without its own configuration gets a fresh SemanticsConfiguration.
    val config = layoutNode.semanticsConfiguration() ?: SemanticsConfiguration()
    return SemanticsNodeWrapper(outerNode, mergingEnabled, layoutNode, config)
}

fun collectUncoveredSemantics(
    owner: SemanticsOwner,
    predicate: Function1<SemanticsNodeWrapper, Boolean>,
): IntObjectMap<CollectedNode> {
    Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
    try {
        val root = owner.rootSemanticsNode
        val layoutNode = root.layoutNode
        // An unplaced or detached root yields an empty map; the finally block closes the trace
        // section even if collection throws.
        if (layoutNode.isPlaced && layoutNode.isAttached) {
            val map = MutableIntObjectMap<CollectedNode>(48)
            val clip = RegionHolder(20)
            val bounds = root.boundsInRoot().toRect()
            clip.region.set(bounds.left, bounds.top, bounds.right, bounds.bottom)
            // One scratch RegionHolder serves every visited node; each visit reads its contents
            // before recursing, so children overwriting it does no harm.
            collectUncoveredNodes(clip, root, map, predicate, root, RegionHolder(20))
            return map
        }
        return emptyIntObjectMap<CollectedNode>()
    } finally {
        Trace.endSection()
    }
}

fun collectUncoveredNodes(
    clip: RegionHolder,
    root: SemanticsNodeWrapper,
    map: MutableIntObjectMap<CollectedNode>,
    predicate: Function1<SemanticsNodeWrapper, Boolean>,
    node: SemanticsNodeWrapper,
    region: RegionHolder,
) {
    val rootId = root.id
    val nodeRegion = region.region
    val layoutNode = node.layoutNode
    val nodeId = node.id
    val placed = layoutNode.isPlaced && layoutNode.isAttached
    val clipRegion = clip.region
    // The root is always processed; other nodes only while the clip is non-empty. A node must also
    // be placed and attached, or be fake.
    if ((!clipRegion.isEmpty || nodeId == rootId) && (placed || node.isFake)) {
        val outer = node.outerSemanticsNode()
        var rect: FloatRect
        if (outer == null) {
            rect = layoutNode.nodes.outerCoordinator.boundsInRoot()
        } else {
            val outerNode = (outer as ChildInfo).node
            // When touchKey is present the bounds come from boundsInRoot; otherwise
            // BoundsCalculator computes them.
            val withNext = node.config.props[ReauthRetryState.touchKey] != null
            val attachedNode = outerNode.node
            if (!attachedNode.isAttached) {
                // A zero rect intersects to nothing, so a detached outer node falls into the
                // no-visible-area branch.
                rect = FloatRect.zero
            } else if (!withNext) {
                val coordinator = nodeAt(outerNode, 8)
                rect = BoundsCalculator.of(coordinator).boundsIn(coordinator, true)
            } else {
                rect = nodeAt(outerNode, 8).boundsInRoot()
            }
        }
        val intBounds = rect.toRect()
        nodeRegion.set(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom)
        // the root is stored under -1
        val key = if (nodeId == rootId) -1 else nodeId
        // Region.op keeps only the overlap and returns whether it is non-empty; e.g. bounds
        // 0,0,100,100 against clip 50,0,200,200 leave 50,0,100,100 as the stored visible bounds.
        if (nodeRegion.op(clipRegion, Region.Op.INTERSECT)) {
            val bounds = nodeRegion.getBounds()
            val visibleBounds = Density(bounds.left, bounds.top, bounds.right, bounds.bottom)
            map.set(key, CollectedNode(node, visibleBounds))
            val list = SemanticsNodeWrapper.getChildren(4, node)
            // Children are visited last to first, and any child the predicate accepts is skipped
            // along with its whole subtree.
            for (index in list.indices.reversed()) {
                if (!(predicate).invoke(list[index])) {
                    collectUncoveredNodes(clip, root, map, predicate, list[index], region)
                }
            }
            if (hasPropertyFlag(node)) {
                // The full unclipped bounds are subtracted, so everything visited afterwards
                // treats this area as covered.
                clipRegion.op(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom, Region.Op.DIFFERENCE)
                return
            }
        } else {
            // A fake node with no visible area is still recorded, using its parent's bounds in
            // root.
            if (node.isFake) {
                val parent = node.parent()
                val parentLayoutNode = parent?.layoutNode
                var parentRect = defaultRect
                if (parent != null && parentLayoutNode != null && parentLayoutNode.isPlaced) {
                    parentRect = parent.boundsInRoot()
                }
                val parentBounds = parentRect.toRect()
                map.set(key, CollectedNode(node, parentBounds))
                return
            }
            // The root is always recorded under -1, here with the bounds of the now-empty region.
            if (key == -1) {
                val bounds = nodeRegion.getBounds()
                val visibleBounds = Density(bounds.left, bounds.top, bounds.right, bounds.bottom)
                map.set(key, CollectedNode(node, visibleBounds))
            }
        }
    }
}

/**
 * The cast is unchecked; a missing key gives null.
 */
fun <T> getValueOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? {
    return config.props[key] as T?
}

/**
 * A node counts as hidden when its owner exists and is transparent, or when its configuration
 * holds hiddenKey or invisibleKey.
 */
fun isHidden(node: SemanticsNodeWrapper): Boolean {
    val owner = node.owner()
    val config = node.config
    if (owner == null || !owner.isTransparent()) {
        if (!config.props.containsKey(SemanticsPropertyKeys.hiddenKey)) {
            if (!config.props.containsKey(SemanticsPropertyKeys.invisibleKey)) {
                return false
            }
        }
    }
    return true
}

/**
 * Hidden nodes give false and merging-descendants configurations give true; otherwise the result
 * is whether any stored property key isImportantForMerging.
 */
fun hasPropertyFlag(node: SemanticsNodeWrapper): Boolean {
    if (!isHidden(node)) {
        val config = node.config
        if (!config.isMergingDescendants) {
            val props = config.props
            val keys = props.keys
            val values = props.values
            val metadata = props.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                        // Groups before lastGroup scan all 8 slots; at group == lastGroup the
                        // inverted difference is -1, its ushr 31 is 1, so only 7 slots are
                        // scanned.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // Only slots whose low control byte is below 128 are read; shifting by
                            // 8 moves the next slot's byte into place.
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index]
                                val value = values[index]
                                if ((key as SemanticsPropertyKey<*>).isImportantForMerging) {
                                    return true
                                }
                            }
                            slots = slots shr 8
                        }
                        // Fewer than 8 slots means the last group was just scanned, so no key
                        // matched.
                        if (slotCount != 8) {
                            return false
                        }
                    }
                    if (group == lastGroup) {
                        return false
                    }
                    group++
                }
            }
        } else {
            return true
        }
    }
    return false
}
