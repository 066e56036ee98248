/*
 * For tag 0, runs the repository's invoke on the IO dispatcher. Otherwise it waits 500 ms, pulls
 * watch progress through the sync manager and logs whether that succeeded.
 */
package app.sync

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TriggerRemoteSyncContinuation(private val fallbackTag: Int, val type: MetaRepository) {
    suspend fun invoke() {
        if (fallbackTag == 0) withContext(Dispatchers.IO) { type.invoke() }
        else {
            kotlinx.coroutines.delay(500)
            val res = type.syncManager.syncPullWatchProgress()
            Log.d("AddonRepository", "triggerRemoteSync: push result=${res.isSuccess} ${res.exceptionOrNull()?.message ?: ""}")
        }
    }
}
