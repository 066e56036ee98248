/*
 * Runs one of three jobs on a TraktProgressService, chosen by kind: copying each continue-watching
 * days cap into the service, an endless refresh loop with exponential backoff, or, for any other
 * kind, one pollOnce(false) call. The loop reads and writes the service's failureCount and
 * pollIntervalMs, so the backoff state lives on the service.
 */
package app.sync

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

class TraktRefreshTask(private val kind: Int, private val service: TraktProgressService) {
    companion object {
        const val SETTINGS_KIND = 1
        const val POLL_LOOP_KIND = 3
    }

    suspend fun run() {
        when (kind) {
            SETTINGS_KIND -> service.settings.continueWatchingDaysCapFlow.collectLatest { value ->
                service.settingValue = value
            }
            POLL_LOOP_KIND -> {
                // The delay reads pollIntervalMs again on every pass, so an interval changed by
                // the code below takes effect from the next wait.
                val ticker = flow {
                    while (true) {
                        delay(service.pollIntervalMs)
                        emit(Unit)
                    }
                }

                // Refresh on start, on every tick and on every explicit request; failures back off the interval.
                merge(ticker, service.refreshRequests)
                    .onStart { emit(Unit) }
                    .collectLatest {
                        var success = false
                        try {
                            service.refreshRemoteSnapshot()
                            success = true
                        } catch (e: CancellationException) {
                            // Rethrown so that this cancellation, or cancellation of run itself,
                            // is not counted as a failed refresh.
                            throw e
                        } catch (e: Exception) {
                            Log.w("TraktProgressSvc", "Failed to refresh remote snapshot", e)
                        }

                        if (success) {
                            if (service.failureCount > 0 || service.pollIntervalMs != service.baseIntervalMs) {
                                Log.d("TraktProgressSvc", "Refresh recovered. Resetting Trakt poll interval to " + service.baseIntervalMs + "ms")
                            }
                            service.failureCount = 0
                            service.pollIntervalMs = service.baseIntervalMs
                        } else {
                            service.failureCount++
                            var nextInterval = service.baseIntervalMs shl (service.failureCount - 1)
                            // A shift that went non-positive or past the maximum, or an interval
                            // already at the maximum, pins the next interval to maxIntervalMs.
                            if (nextInterval <= 0 || nextInterval > service.maxIntervalMs || service.pollIntervalMs >= service.maxIntervalMs) {
                                nextInterval = service.maxIntervalMs
                            }

                            // Logs only when the interval actually changes, so repeated failures
                            // at the cap stay quiet.
                            if (nextInterval != service.pollIntervalMs) {
                                Log.w("TraktProgressSvc", "Refresh failed " + service.failureCount + " time(s). Backing off Trakt poll interval to " + nextInterval + "ms")
                            }
                            service.pollIntervalMs = nextInterval
                        }
                    }
            }
            else -> service.pollOnce(false)
        }
    }
}
