/*
 * Runs the service's sync up to three times, 3 s apart, updating the service's last and pending
 * request fields that other requests share.
 */
package app.sync3

import android.util.Log
import kotlinx.coroutines.delay

class StartupSyncRetryTask(
    private val syncService: StartupSyncService,
    private val force: Boolean,
    private val type: String,
    private val profileManager: String,
) {
    suspend fun run() {
        val maxAttempts = 3
        var attempt = 1
        var shouldQueuePending = true

        var result = syncService.runSync(force)
        while (result.isFailure) {
            val throwable = result.exceptionOrNull()
            Log.w("StartupSyncService", "Startup sync attempt $attempt failed for key=$type", throwable)
            // Trace: attempts 1 and 2 each fail and wait 3 s. If attempt 3 fails, the loop stops
            // with shouldQueuePending false, so lastKey and lastForce keep their earlier values.
            if (attempt >= maxAttempts) {
                shouldQueuePending = false
                break
            }

            delay(3000)
            attempt++
            result = syncService.runSync(force)
        }

        // Remember what the successful run covered.
        if (shouldQueuePending) {
            syncService.lastKey = type
            syncService.lastForce = force
        }

        // A sync requested while this one ran is started again unless this run already covered it.
        val queuedKey = syncService.pendingKey
        if (queuedKey != null) {
            val queuedForce = syncService.pendingForce
            // The pending request is cleared before the decision, so it is used once whether it is
            // merged or started again.
            syncService.pendingKey = null
            syncService.pendingForce = false

            // Example: a successful forced run with key a absorbs a pending unforced a. A pending
            // forced a after an unforced run, or any pending request after a failed run, calls
            // requestSync again.
            val shouldMergeRun = shouldQueuePending &&
                queuedKey == syncService.lastKey &&
                (!queuedForce || syncService.lastForce)

            if (!shouldMergeRun) {
                syncService.requestSync(profileManager, true, queuedForce)
            }
        }
    }
}
