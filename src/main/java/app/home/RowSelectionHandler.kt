/*
 * Callback that records which row and index have focus; it is invoked with a row key, an index and
 * a commit flag. All of its state comes in through the constructor as atomics, a map and Compose
 * state, so every instance built over the same objects sees the same values.
 */
package app.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class RowSelectionHandler(
    val pageKey: PageKey,
    val lastChangeTime: AtomicLong,
    val transitionDuration: AtomicLong,
    val rowIndices: MutableMap<String, Int>,
    val committedIndex: AtomicInteger,
    val focusedRowKey: MutableState<String?>,
    val focusedIndex: MutableIntState,
    val pendingSelection: MutableState<FocusedCatalogSelection?>,
) : (String, Int, Boolean) -> Unit {
    override fun invoke(rowKey: String, p2: Int, p3: Boolean) {
        val sameKey = pageKey.key == rowKey
        val countChanged = pageKey.count != p2
        // Timing and focused-row state update only when the row key or index differs from the pair
        // held in pageKey.
        if (!sameKey || countChanged) {
            val currentTimeMillis = System.currentTimeMillis()
            val delta = currentTimeMillis - lastChangeTime.get()
            // Changes following quickly on one another get the longer duration
            val duration = if (lastChangeTime.get() == 0L || delta < 1L || delta >= 130L) {
                90L
            } else {
                170L
            }
            transitionDuration.set(duration)
            lastChangeTime.set(currentTimeMillis)
            pageKey.key = rowKey
            pageKey.count = p2
            focusedRowKey.value = rowKey
            focusedIndex.intValue = p2
        }
        // The per-row index is kept even when the focused row did not change.
        val ext = rowIndices[rowKey]
        if (ext == null || ext != p2) {
            rowIndices[rowKey] = p2
        }
        // A commit stores the index and drops any pending selection.
        if (p3) {
            if (committedIndex.get() != p2) {
                committedIndex.set(p2)
            }
            if (pendingSelection.value != null) {
                pendingSelection.value = null
            }
        }
    }
}
