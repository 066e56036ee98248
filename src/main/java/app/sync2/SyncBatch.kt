/*
 * Reconciles a batch of keyed layout nodes against a keyed store during a sync session. flushBatch
 * records the new owner session and collects every store key into secondaryStore. It then strikes
 * out each key matched by an incoming node and sorts the removed and added side lists with
 * BatchComparator, feeding their lead nodes into per-lane accumulators. Finally it prepends the
 * added-first nodes in reverse, appends the added-second nodes, and clears the lists and set. The
 * four node lists and secondaryStore are shared state that flushBatch drains at its end.
 * maxAccumulate performs the per-lane summing.
 */
package app.sync2

import changes.ChangeSet
import errors.Failures
import session.SyncSession
import store.KeySet
import store.KeyedStore
import ui.Modifier

class SyncBatch {
    val primaryStore = KeyedStore<Any>()
    /**
     * Scratch key set used only inside flushBatch; it is cleared at the end of each full flush.
     */
    val secondaryStore = KeySet()
    val removedFirst = ArrayList<LayoutNode>()
    val removedSecond = ArrayList<LayoutNode>()
    val addedFirst = ArrayList<LayoutNode>()
    val addedSecond = ArrayList<LayoutNode>()
    val pendingKeys = ArrayList<Any>()
    val observer: Modifier = SemanticsPropertyKeys(this)
    /**
     * Session of the latest flush; flushBatch reads the previous value before replacing it, to
     * order the removed lists.
     */
    var owner: SyncSession? = null
    fun reportKey(overlayNumber: Int, key: Any?) {
        Failures.check(primaryStore.get(key))
    }
    /**
     * Only an empty pendingKeys reaches the return of 0L.
     */
    fun peekHead(): Long {
        if (pendingKeys.size > 0) {
            Failures.check(pendingKeys[0])
            throw kotlin.NullPointerException()
        }
        return 0L
    }
    fun flushBatch(

        removedCount: Int,
        removedOffset: Int,
        nodes: ArrayList<LayoutNode>,
        insertedNodes: SyncSession,
        session: ChangeSet,
        priorityFlag: Boolean,
        positionFlag: Int,
        conflictResolved: Boolean,
        rawFlag: Int,
        trackerFlag: Int
    ) {
        // The old owner must be captured before the overwrite, because the removed lists are
        // sorted against the session that was current before this flush.
        val previousServer = owner
        owner = insertedNodes

        for (idx in 0 until nodes.size) {
            val node = nodes[idx]
            val childCount = node.childCount()
            for (ci in 0 until childCount) {
                node.childAt(ci)
            }
        }

        val store = primaryStore
        // An empty store returns here, before any list is sorted, merged or cleared, so the four
        // lists keep their contents.
        if (store.isEmpty()) {
            clearAll()
            return
        }

        // Throws on an empty list.
        val firstNode = nodes.first()
        // Removed-list handling is skipped when priorityFlag is false and conflictResolved is
        // true.
        val shouldSkipSiblings = !priorityFlag && conflictResolved
        val keysArray = store.keys
        val bitmap = store.metadata
        // The limit is the last metadata group to scan; with 3 groups it is 1, so groups 0 and 1
        // are visited.
        val limit = bitmap.size - 2
        val removedSet = secondaryStore
        // Visits every occupied slot of the store's metadata groups.
        if (limit >= 0) {
            var i = 0
            while (true) {
                val bits = bitmap[i]
                if ((bits.inv() shl 7 and bits and -9187201950435737472L) != -9187201950435737472L) {
                    val slots = 8
                    // For i below limit, i - limit is negative, its inverse is non-negative, and
                    // ushr 31 gives 0, so 8 slots are scanned. At i == limit, the inverse of 0 is
                    // -1, ushr 31 gives 1, and only 7 slots are scanned.
                    val distance = (i - limit).inv().ushr(31)
                    val shifted = slots - distance
                    var mask = bits
                    for (bit in 0 until shifted) {
                        if ((mask and 255L) < 128L) {
                            // The slot index is group * 8 + bit; for example, group 2 bit 3 reads
                            // key 19.
                            removedSet.add(keysArray[(i shl 3) + bit])
                        }
                        // Shifts the next slot's byte into the low eight bits for the next test.
                        mask = mask shr 8
                    }
                    // A group scanned with fewer than 8 slots is the final one, so the walk ends.
                    if (shifted != 8) break
                }
                if (i == limit) break
                i++
            }
        }

        val intersectionLimit = nodes.size
        // Each node's key is removed from both the set and the store. The set then holds only
        // store keys that no incoming node matched.
        for (idx in 0 until intersectionLimit) {
            val node = nodes[idx]
            removedSet.remove(node.getKey())
            val childCount = node.childCount()
            for (ci in 0 until childCount) {
                node.childAt(ci)
            }
            val nodeKey = node.getKey()
            Failures.check(store.remove(nodeKey))
        }

        // Holds one counter per lane. maxAccumulate writes indices lane through lane + span - 1,
        // so these must stay below positionFlag.
        val prefAcc = IntArray(positionFlag)

        val removedSecondNodes = removedSecond
        val removedFirstNodes = removedFirst
        // Removed lists are ordered only when siblings are not skipped and a previous session
        // exists.
        if (!shouldSkipSiblings && previousServer != null) {
            if (removedFirstNodes.isNotEmpty()) {
                if (removedFirstNodes.size > 1) {
                    removedFirstNodes.sortWith(BatchComparator(previousServer, 2))
                }
                if (removedFirstNodes.size > 0) {
                    val priorityNode = removedFirstNodes[0]
                    maxAccumulate(prefAcc, priorityNode)
                    val match = store.get(priorityNode.getKey())!!
                    Failures.check(match)
                    priorityNode.offset(0)
                    throw kotlin.NullPointerException()
                }
                // The accumulators are reset between lists, so each list starts from zeroed lanes.
                prefAcc.fill(0)
            }
            if (removedSecondNodes.isNotEmpty()) {
                if (removedSecondNodes.size > 1) {
                    removedSecondNodes.sortWith(BatchComparator(previousServer, 0))
                }
                if (removedSecondNodes.size > 0) {
                    val priorityNode = removedSecondNodes[0]
                    maxAccumulate(prefAcc, priorityNode)
                    val match = store.get(priorityNode.getKey())!!
                    Failures.check(match)
                    priorityNode.offset(0)
                    throw kotlin.NullPointerException()
                }
                prefAcc.fill(0)
            }
        }

        // A second walk checks every leftover, unmatched key against the store.
        val mergedKeys = secondaryStore
        val mergedValues = mergedKeys.elements
        val mergedBits = mergedKeys.metadata
        val mergedLimit = mergedBits.size - 2
        // Visits every occupied slot of the set's metadata groups.
        if (mergedLimit >= 0) {
            var idx = 0
            while (true) {
                val bits = mergedBits[idx]
                if ((bits.inv() shl 7 and bits and -9187201950435737472L) != -9187201950435737472L) {
                    val slots = 8
                    val distance = (idx - mergedLimit).inv().ushr(31)
                    val shifted = slots - distance
                    var mask = bits
                    for (bit in 0 until shifted) {
                        if ((mask and 255L) < 128L) {
                            Failures.check(store.get(mergedValues[(idx shl 3) + bit]))
                        }
                        mask = mask shr 8
                    }
                    if (shifted != 8) break
                }
                if (idx == mergedLimit) break
                idx++
            }
        }

        // Added lists are ordered against the new session, unlike the removed lists, which use the
        // previous one.
        if (addedFirst.isNotEmpty()) {
            val addedFirstNodes = addedFirst
            if (addedFirstNodes.size > 1) {
                addedFirstNodes.sortWith(BatchComparator(insertedNodes, 3))
            }
            if (addedFirstNodes.size > 0) {
                val priorityNode = addedFirstNodes[0]
                val match = store.get(priorityNode.getKey())!!
                Failures.check(match)
                maxAccumulate(prefAcc, priorityNode)
                if (priorityFlag) {
                    nodes.last().offset(0)
                }
                throw kotlin.NullPointerException()
            }
            prefAcc.fill(0)
        }

        if (addedSecond.isNotEmpty()) {
            val addedSecondNodes = addedSecond
            if (addedSecondNodes.size > 1) {
                addedSecondNodes.sortWith(BatchComparator(insertedNodes, 1))
            }
            if (addedSecondNodes.size > 0) {
                val priorityNode = addedSecondNodes[0]
                val match = store.get(priorityNode.getKey())!!
                Failures.check(match)
                maxAccumulate(prefAcc, priorityNode)
                throw kotlin.NullPointerException()
            }
        }

        // The reverse plus prepend puts addedFirst at the front in reverse order. For example,
        // addedFirst [a, b], nodes [x] and addedSecond [c] give [b, a, x, c].
        addedFirst.reverse()
        nodes.addAll(0, addedFirst)
        nodes.addAll(addedSecond)
        // Clearing the lists and the set readies the batch for the next flush; primaryStore keeps
        // every key not matched by a node.
        removedSecondNodes.clear()
        removedFirstNodes.clear()
        addedFirst.clear()
        addedSecond.clear()
        mergedKeys.clear()
    }

    /**
     * Walks the store's values with the same group scan as flushBatch, then empties the store; an
     * empty store is left untouched.
     */
    fun clearAll() {
        val track = primaryStore
        if (track.isNotEmpty()) {
            val valuesArray = track.values
            val bitmap = track.metadata
            val limit = bitmap.size - 2
            // Visits every occupied slot of the store's metadata groups.
            if (limit >= 0) {
                var i = 0
                while (true) {
                    val bits = bitmap[i]
                    if ((bits.inv() shl 7 and bits and -9187201950435737472L) != -9187201950435737472L) {
                        val slots = 8
                        val distance = (i - limit).inv().ushr(31)
                        val shifted = slots - distance
                        var mask = bits
                        for (bit in 0 until shifted) {
                            if ((mask and 255L) < 128L) {
                                Failures.check(valuesArray[(i shl 3) + bit])
                                throw kotlin.NullPointerException()
                            }
                            mask = mask shr 8
                        }
                        if (shifted != 8) break
                    }
                    if (i == limit) break
                    i++
                }
            }
            track.clear()
        }
    }

    companion object {
        /**
         * Adds the node's mainAxisSize to each lane it spans and returns the largest resulting
         * total. For tracker [0, 5, 2], lane 1, span 2 and size 3, the tracker becomes [0, 8, 5]
         * and the result is 8. A span of 0 returns 0, and a lane + span past the array end throws
         * ArrayIndexOutOfBoundsException.
         */
        fun maxAccumulate(tracker: IntArray, node: LayoutNode): Int {
            var start = node.lane()
            val end = start + node.span()
            var maxVal = 0
            while (start < end) {
                val prev = tracker[start]
                tracker[start] = prev + node.mainAxisSize()
                val cur = tracker[start]
                maxVal = if (maxVal > cur) maxVal else cur
                start++
            }
            return maxVal
        }
    }
}
