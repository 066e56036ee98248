package app.sync

import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

/**
 * Loads the metadata of one library or progress entry at most once per key. A key that is
 * already loaded or pending is skipped, and the fetch itself runs under a semaphore permit.
 */
internal class SyncLibraryEntry(
    private val kind: Int,
    private val repo: Any,
    private val key: String,
    private val item: Any
) {
    suspend fun run() {
        when (kind) {
            0 -> (repo as LibraryRepository).syncLibrary(item as LibraryEntry)
            else -> (repo as TraktProgressService).syncProgress(item as WatchProgress)
        }
    }

    private suspend fun LibraryRepository.syncLibrary(item: LibraryEntry) {
        lock.withLock {
            // Checking and marking under one lock lets only one caller fetch a key; a concurrent
            // caller returns here.
            if (entries.value.containsKey(key) || key in pending) return
            pending.add(key)
        }
        try {
            fetchPermits.withPermit {
                val m = fetchMetadata(item)
                // A null result stores nothing, so the key stays eligible for a retry.
                if (m != null) entries.update { cur -> cur + (key to m) }
            }
        } finally {
            // Runs even if the fetch throws or is cancelled, so a failed key can be fetched again
            // later.
            lock.withLock { pending.remove(key) }
        }
    }

    private suspend fun TraktProgressService.syncProgress(item: WatchProgress) {
        lock.withLock {
            if (entries.value.containsKey(key) || key in pending) return
            pending.add(key)
        }
        try {
            fetchPermits.withPermit {
                val m = fetchMetadata(key, item.contentType)
                if (m != null) entries.update { cur -> cur + (key to m) }
            }
        } finally {
            lock.withLock { pending.remove(key) }
        }
    }
}
