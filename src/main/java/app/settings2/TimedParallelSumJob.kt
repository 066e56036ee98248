/*
 * Starts one IO coroutine per name in the given scope, waits for all of them, and returns the
 * summed counts together with the milliseconds since startTime. A task that starts after the
 * deadline adds zero and never calls downloadBytesUntil.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// timeoutMs is an absolute deadline in epoch milliseconds, not a duration.
internal class TimedParallelSumJob(
    private val addonNames: List<String>,
    private val startTime: Long,
    private val timeoutMs: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope): Pair<Long, Long> {
        val deferred = mutableListOf<Deferred<Long>>()
        for (name in addonNames) {
            deferred += scope.async(Dispatchers.IO) {
                // The deadline is checked only when each task starts. If any task fails, awaitAll
                // throws instead of returning a partial sum.
                val wait = timeoutMs - System.currentTimeMillis()
                if (wait > 0) downloadBytesUntil(name, timeoutMs) else 0L
            }
        }
        val sum = deferred.awaitAll().sum()
        val end = System.currentTimeMillis()
        return sum to (end - startTime)
    }
}
