/*
 * Publishes a merged continue watching list only when its batch is larger than every batch
 * published before. Callers that share the same mutex and counter cannot publish a smaller batch
 * after a larger one.
 */
package app.home

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

/**
 * Publishes a continue watching batch only when it holds more items than any batch published before.
 */
internal suspend fun HomeViewModel.publishLargerContinueWatchingBatch(
    mutex: Mutex,
    publishedCount: AtomicInteger,
    inProgressItems: List<ContinueWatchingItem>,
    items: List<ContinueWatchingItem>
) {
    mutex.withLock {
        val size = items.size
        // Equal sizes are skipped too, so a second batch of 5 after a published 5 is dropped.
        if (size > publishedCount.get()) {
            publishedCount.set(size)
            val merged = mergeContinueWatchingItems(inProgressItems, items)
            mutableHomeState.update { state ->
                if (state.continueWatchingItems != merged) state.copy(continueWatchingItems = merged) else state
            }
        }
    }
}
