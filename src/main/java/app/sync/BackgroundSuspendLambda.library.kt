package app.sync

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import java.io.IOException
import okio.blackholeSink
import okio.buffer

// Kind 8 of the R8-merged BackgroundSuspendLambda is coil 2's DiskLruCache cleanup task (under the
// lock: trimToSize, then the journal rebuilt once 2000 operations stand since the last rewrite, a
// failed rebuild sending journal writes to a blackhole sink); the real library's copy is built.

        8 -> {
            val cacheStore = payload as CacheStore
            // Holding the lock keeps trimming and journal rebuilding from interleaving with other
            // users of the store.
            synchronized(cacheStore) {
                if (cacheStore.initialized && !cacheStore.closed) {
                    try {
                        cacheStore.trimToSize()
                    } catch (e: IOException) {
                        // A failed trim is recorded, and the journal check still runs.
                        cacheStore.hasCleanupFailure = true
                    }

                    try {
                        if (cacheStore.journalSize >= 2000) {
                            cacheStore.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        cacheStore.hasJournalFailure = true
                        // After a failed rebuild, later journal writes go to a sink that discards
                        // them.
                        cacheStore.journalWriter = blackholeSink().buffer()
                    }
                }
            }
            Unit
        }
*/
