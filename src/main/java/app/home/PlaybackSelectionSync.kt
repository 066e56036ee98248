/*
 * Debounces copying the selected grid item's detail into selectedItem. After the configured delay,
 * the detail is applied only if suppression is off, no newer update arrived and the selection
 * still matches the expected id. The loading flag is raised for the wait and lowered on each exit
 * after it is set.
 */
package app.home

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class PlaybackSelectionSync(
    private val loading: AtomicBoolean,
    private val delay: AtomicLong,
    private val lastSeen: AtomicLong,
    private val suppressed: State<Boolean>,
    private val currentId: State<String?>,
    private val gridItems: MutableState<HomeFeed?>,
    private val selectedIndex: MutableState<Int>,
    private val selectedItem: MutableState<MetaDetail?>,
) {
    suspend fun sync() {
        if (suppressed.value) {
            return
        }
        // Without an expected id, nothing is checked and loading is not touched.
        val expectedId = currentId.value ?: return
        loading.set(true)
        val debounceMs = delay.get()
        try {
            kotlinx.coroutines.delay(debounceMs)
        } catch (e: kotlinx.coroutines.CancellationException) {
            loading.set(false)
            throw e
        }
        if (suppressed.value) {
            loading.set(false)
            return
        }
        // For example, with a 300 ms delay and lastSeen 120 ms ago, a newer change is still
        // settling and this run gives up.
        val elapsedSinceUpdate = System.currentTimeMillis() - lastSeen.get()
        if (elapsedSinceUpdate < debounceMs) {
            loading.set(false)
            return
        }
        val feed = gridItems.value ?: run {
            loading.set(false)
            return
        }
        val items = feed.items
        val localId = selectedIndex.value
        // Falls back to the first item when the selected position is out of range.
        val idChanged = items.getOrNull(localId)?.id ?: items.firstOrNull()?.id
        if (idChanged != expectedId) {
            loading.set(false)
            return
        }
        val activeIndex2 = selectedIndex.value
        val detail = if (activeIndex2 in items.indices) items[activeIndex2].detail else items.firstOrNull()?.detail
        // Writes only when the detail differs, to avoid redundant state updates.
        if (detail != null && selectedItem.value != detail) {
            selectedItem.value = detail
        }
        loading.set(false)
    }
}
