package app.home

import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

/**
 * Resolves one tracked series item while holding a permit. A resolved item
 * is stored under the mutex, and the current snapshot of all results is
 * then passed to [onUpdate].
 */
internal suspend fun loadContinueWatchingEntry(
    semaphore: Semaphore,
    repository: ContinueWatchingRepository,
    progress: WatchProgress,
    includeHidden: Boolean,
    settings: ContinueWatchingSettings,
    mutex: Mutex,
    onUpdate: suspend (List<SeriesWatchItem>) -> Unit,
    results: LinkedHashMap<String, SeriesWatchItem>
) {
    // The permit is held for the whole resolve, so at most as many series resolve at once as the
    // semaphore allows.
    semaphore.withPermit {
        val item = resolveSeriesWatchItem(repository, progress, includeHidden, settings)
        if (item == null) {
            progress.contentId
            progress.name
        } else {
            // The snapshot is copied inside the lock so no other write can change it mid-copy.
            // onUpdate runs after the lock is released, so a slow callback does not block other
            // writers.
            val snapshot = mutex.withLock {
                results[progress.contentId] = item
                results.values.toList()
            }
            onUpdate(snapshot)
        }
    }
}
