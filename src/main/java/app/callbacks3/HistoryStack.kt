/*
 * Keeps a linked stack of entries and a running total of their text lengths. Pushing the entry
 * already on top does nothing, and an entry with the same text replaces the top in place. Once the
 * total passes 100,000, the oldest node is unlinked.
 */
package app.callbacks3

import h3.y_2

internal class HistoryStack {
    var top: HistoryNode? = null
    var bottom: HistoryNode? = null
    var totalLength: Int = 0
    var lastId: Long? = null
    var changed: Boolean = false

    fun push(entry: y_2) {
        val path = entry.a
        changed = false
        if (entry != top?.entry as y_2?) {
            if (path.h == (top?.entry as y_2?)?.a?.h) {
                // Replace top if the text is the same
                top?.entry = entry
                return
            }

            top = HistoryNode(top, entry, 0)
            bottom = null

            // Check overflow
            totalLength += path.h.length
            if (totalLength > 100_000) {
                var node = top
                if (node?.previous != null) {
                    // Walk to the second-oldest node and drop the oldest one
                    while ((node?.previous as HistoryNode?)?.previous != null) {
                        node = node?.previous as HistoryNode?
                    }
                    node?.previous = null
                }
            }
        }
    }
}
