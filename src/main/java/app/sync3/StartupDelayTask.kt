/*
 * Runs one of two startup jobs chosen by the integer selector. One pushes settings for whichever
 * profile is active, and the other starts the service's timer after a delay for an authenticated
 * user.
 */
package app.sync3

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class StartupDelayTask(
    private val type: ProfileSettingsSyncService,
    private val profileManager: Int,
) {
    suspend fun run() {
        when (profileManager) {
            // transformLatest drops the previous profile's snapshots when the id changes, and
            // identical consecutive encodings are never pushed.
            0 -> {
                // Bursts of changes are handled once they have settled for 1.5 s.
                type.profileManager.activeProfileId
                    .transformLatest { emitAll(type.settingsSnapshots(it)) }
                    .map { type.encodeSettings(it) }
                    .distinctUntilChanged()
                    .debounce(1500L)
                    .collect { type.pushSettings(it) }
            }
            else -> {
                delay(2500L)
                if (type.authManager.isAuthenticated()) {
                    // elapsedRealtime counts from boot, so wall-clock changes do not affect it.
                    type.lastCheckedAt = SystemClock.elapsedRealtime()
                    type.startTimer()
                }
            }
        }
    }
}
