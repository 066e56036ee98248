package app.ui.content

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.meta.tmdb.MetaRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Requests focus on the selected item, trying on up to three frames, then clears the selection.
internal suspend fun retryIndex(
    items: List<FocusRequester>,
    selectedState: MutableState<Int?>,
    onIndexSettled: MutableIntState
) {
    // Nothing happens unless a selection exists and it is within the items' range. The selection
    // is left unchanged in that case.
    val attemptIndex = selectedState.value
    if (attemptIndex == null || attemptIndex !in items.indices) {
        return
    }
    var attempt = 0
    var settled = false
    while (attempt < 3 && !settled) {
        // Each attempt waits for the next frame first. A failed requestFocus is caught and counts
        // against the three-attempt limit.
        withFrameNanos { }
        val result = runCatching { items[attemptIndex].requestFocus() }
        if (result.isSuccess) {
            settled = true
        } else {
            attempt += 1
        }
    }
    if (settled) {
        onIndexSettled.intValue = attemptIndex
    }
    // The selection is cleared even when all three attempts fail, so the same index is not
    // retried.
    selectedState.value = null
}

// Starts both lookups concurrently and returns their results as a pair.
internal suspend fun loadInParallel(
    repository: MetaRepository,
    id: Int,
    type: String
): Pair<Any?, Any?> = coroutineScope {
    val secondary = async { repository.loadSecondary(id, type) }
    val primary = async { repository.loadPrimary(id, type) }
    // Both lookups start before either await, so they overlap. The secondary result comes first in
    // the pair.
    Pair(secondary.await(), primary.await())
}
