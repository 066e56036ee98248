package app.sync

import kotlinx.coroutines.delay

/** Waits 2s, then runs the progress or the watched sync. */
internal class DelayedSync(private val kind: Int, private val owner: SyncManager) {
    suspend fun run() {
        delay(2000L)
        // Kind 0 selects progress sync; every other value selects watched sync.
        when (kind) {
            0 -> owner.progressSync.sync()
            else -> owner.watchedSync.sync()
        }
    }
}
