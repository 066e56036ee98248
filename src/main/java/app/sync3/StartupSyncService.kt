package app.sync3

import app.auth.session.AuthManager
import app.continuations.ProfileManager
import com.sysalin.tv.domain.model.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The account sync run at start and on every resume while a full account is signed in: pulls the
 * profile list, the active profile's library (then pushes it back, [SyncService]) and its
 * settings. A run is keyed by user and profile; a run requested while one is going is queued, and
 * [StartupSyncRetryTask] retries a failed run. It follows the auth state through
 * [AuthStateCollector] from construction on, and pushes each change of the active profile's
 * library (the library a profile switch shows is no change).
 */
class StartupSyncService(
    val authManager: AuthManager,
    private val profileManager: ProfileManager,
    private val profileSettingsSyncService: ProfileSettingsSyncService,
    private val syncService: SyncService,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The running sync, cancelled on sign-out. */
    @JvmField var job: Job? = null

    /** The user the auth state last synced for. */
    @JvmField var syncedUserId: String? = null

    @JvmField var initialized: Boolean = false

    /** Set when a sync is owed to the next full-account state. */
    @JvmField var needsSync: Boolean = false

    @JvmField var forceSync: Boolean = true

    @JvmField var pendingAccount: String? = null

    @JvmField var signedIn: Boolean = false

    /** Key and force of the last run that succeeded. */
    var lastKey: String? = null
    var lastForce: Boolean = false

    /** A run requested while one was going. */
    var pendingKey: String? = null
    var pendingForce: Boolean = false

    init {
        scope.launch {
            authManager.sessionState.collect(AuthStateCollector(this@StartupSyncService))
        }
        scope.launch {
            profileManager.activeProfileId.collectLatest {
                syncService.libraryPreferences.libraryItems.distinctUntilChanged().drop(1).collect {
                    syncService.syncLibraryInBackground()
                }
            }
        }
    }

    /** MainActivity.onResume. */
    fun triggerSync(force: Boolean) {
        requestSync("resume", false, force)
    }

    /** A fresh sign-in. */
    fun startSync(force: Boolean) {
        requestSync("sign_in", false, force)
    }

    /**
     * A full account's state arrived: syncs for [userId] unless it was synced already and no sync
     * is owed. Answers whether a sync was requested.
     */
    fun syncAccount(userId: String, needsSync: Boolean, forceSync: Boolean): Boolean {
        signedIn = true
        if (initialized && userId == syncedUserId && !needsSync) return false
        initialized = true
        syncedUserId = userId
        requestSync("auth", false, forceSync)
        return true
    }

    /**
     * Starts a run for the signed-in user's active profile. Without force, a key the last run
     * covered is not run again; while a run is going the request is queued. A request from the
     * queue comes from inside the finishing run and starts the next one.
     */
    fun requestSync(reason: String, fromQueue: Boolean, force: Boolean) {
        val account = authManager.authState.value as? AuthState.FullAccount ?: return
        val key = "${account.userId}:${profileManager.activeProfileId.value}"
        synchronized(this) {
            if (!fromQueue && job?.isActive == true) {
                pendingKey = key
                pendingForce = pendingForce || force
                return
            }
            if (!force && !fromQueue && key == lastKey) return
            job = scope.launch { StartupSyncRetryTask(this@StartupSyncService, force, key, reason).run() }
        }
    }

    /** One attempt: the profile list, the active profile's library, then its settings. */
    suspend fun runSync(force: Boolean): Result<Unit> {
        if (!authManager.isAuthenticated()) return Result.failure(IllegalStateException("Not signed in"))
        profileManager.refresh()
        syncService.pullLibraryInBackground().onFailure { return Result.failure(it) }
        syncService.syncLibraryInBackground().onFailure { return Result.failure(it) }
        return profileSettingsSyncService.pullRemoteSettings()
    }
}
