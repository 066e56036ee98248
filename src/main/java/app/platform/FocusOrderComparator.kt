/*
 * Orders focus nodes by where their layout nodes sit in the tree, and sorts focus candidates
 * before non-candidates. For two candidates it builds each node's chain of ancestors with the root
 * first, then walks both chains together. The first index where the two chains differ decides the
 * order, by comparing the placeOrder of the two ancestors found there.
 */
package app.platform

import app.node.FlingBehavior
import app.node.layoutNodeOf

/**
 * Compares two FocusModifiers based on their position in the tree.
 * Nodes that are focus candidates sort before nodes that are not.
 */
internal object FocusOrderComparator : Comparator<Pointer> {
    override fun compare(a: Pointer, b: Pointer): Int {
        // If either node is not a candidate, only candidacy decides: a candidate a against a
        // non-candidate b gives -1, and two non-candidates give 0.
        if (!a.isFocusCandidate() || !b.isFocusCandidate()) {
            return when {
                a.isFocusCandidate() -> -1
                b.isFocusCandidate() -> 1
                else -> 0
            }
        }
        val aParents = layoutNodeOf(a)
        val bParents = layoutNodeOf(b)
        if (aParents == bParents) return 0
        var count = 0
        // Ancestors are prepended, so the root ends up at index 0.
        var aParentsMap = Array<FlingBehavior?>(16) { null }
        var aParent: FlingBehavior? = aParents
        while (aParent != null) {
            // The array grows by doubling, so the 17th ancestor grows it from 16 to 32 slots.
            if (count + 1 > aParentsMap.size) {
                aParentsMap = aParentsMap.copyOf(maxOf(count + 1, aParentsMap.size * 2))
            }
            // Existing entries shift one slot right so the new, higher ancestor can take index 0.
            if (count != 0) {
                aParentsMap.copyInto(aParentsMap, 1, 0, count)
            }
            aParentsMap[0] = aParent
            count++
            aParent = aParent.parent
        }
        val aCount = count
        count = 0
        var bParentsMap = Array<FlingBehavior?>(16) { null }
        var bParent: FlingBehavior? = bParents
        while (bParent != null) {
            if (count + 1 > bParentsMap.size) {
                bParentsMap = bParentsMap.copyOf(maxOf(count + 1, bParentsMap.size * 2))
            }
            if (count != 0) {
                bParentsMap.copyInto(bParentsMap, 1, 0, count)
            }
            bParentsMap[0] = bParent
            count++
            bParent = bParent.parent
        }
        // Only the shared length of the two chains is compared; for chains of 3 and 5, indices 0
        // to 2 are checked.
        val minSize = minOf(aCount - 1, count - 1)
        for (j in 0..minSize) {
            val aParent1 = aParentsMap[j]!!
            val bParent1 = bParentsMap[j]!!
            if (aParent1 != bParent1) {
                // Differing ancestors at the same depth are siblings in order, so their placeOrder
                // values decide the result.
                val aParentNode = aParent1.placeOrder
                val bParentNode = bParent1.placeOrder
                return aParentNode.compareTo(bParentNode)
            }
        }
        // Reached when every compared index matches, meaning one layout node lies on the other's
        // ancestor chain.
        throw IllegalStateException(
            "Could not find a common ancestor between the two FocusModifiers."
        )
    }
}
