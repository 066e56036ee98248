package app.sync

import app.auth.session.AuthManager
import app.sync3.StartupSyncService

/**
 * The account sync that a remote change starts (StreamCollector's remote-change collector): a full
 * run of the startup sync, unless the change is this device's own write coming back.
 */
class SyncManager(val auth: AuthManager, private val startupSync: StartupSyncService) {
    @Volatile var isSyncing = false

    /** The id of the change this device wrote last; its echo is skipped once. */
    @Volatile var pendingChangeId: String? = null

    suspend fun syncNow() {
        isSyncing = true
        try {
            startupSync.runSync(true)
        } finally {
            isSyncing = false
        }
    }
}
