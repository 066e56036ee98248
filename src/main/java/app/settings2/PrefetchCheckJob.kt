/*
 * Loads addon names on the IO dispatcher, then runs four tasks per name in parallel against one
 * shared ten-second deadline. It returns the summed results together with the elapsed
 * milliseconds.
 */
package app.settings2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class PrefetchCheckJob {
    suspend fun prefetch(): Pair<Long, Long> {
        val names = withContext(Dispatchers.IO) {
            loadAddonNames()
        }
        val timeoutMs = 10_000L
        val deadline = System.currentTimeMillis() + timeoutMs
        val t0 = System.currentTimeMillis()

        // Each name is repeated four times, so three names give twelve tasks.
        val jobs = names.flatMap { name -> List(4) { name } }
        return coroutineScope {
            TimedParallelSumJob(jobs, t0, deadline).invoke(this)
        }
    }

    fun hasPending(pendingPlaylists: Int): Boolean = pendingPlaylists > 0
}
