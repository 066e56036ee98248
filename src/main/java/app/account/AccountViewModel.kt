package app.account

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth.session.AuthManager
import app.continuations.ProfileManager
import app.settings3.DeviceCodeStore
import app.settings3.LibraryRepository
import app.settings3.WatchProgressParser
import app.settings3.WatchedItemsRepository
import app.sync.AddonRepository2
import app.sync.ContentRepository
import app.sync.LibraryRepository2
import app.sync3.ProfileSettingsSyncService
import app.sync3.SyncManager
import app.sync3.SyncService
import app.sync3.WatchProgressSync
import app.sync3.WatchedItemsSync
import com.sysalin.tv.core.plugin.PluginManager
import com.sysalin.tv.data.remote.supabase.SupabaseSyncCode
import com.sysalin.tv.data.remote.supabase.SupabaseSyncCodeStatus
import com.sysalin.tv.domain.model.AuthState
import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ui.auth.AccountConnectedStats
import ui.auth.AccountUiState

/**
 * The account view model: the session ([authManager]), the per-service cloud sync
 * (addons, plugins, library, watch progress, watched items, profile settings) and the local stores
 * they read, for the account sign-in and account screens. [uiState] is the sign-in screen's state.
 */
class AccountViewModel(
    @JvmField val authManager: AuthManager,
    @JvmField val syncManager: SyncManager,
    @JvmField val watchProgressSync: WatchProgressSync,
    @JvmField val syncService: SyncService,
    @JvmField val watchedItemsSync: WatchedItemsSync,
    @JvmField val profileSettingsSyncService: ProfileSettingsSyncService,
    @JvmField val pluginManager: PluginManager,
    @JvmField val addonRepository: AddonRepository2,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val libraryRepository: LibraryRepository2,
    @JvmField val watchProgressParser: WatchProgressParser,
    @JvmField val librarySettings: LibraryRepository,
    @JvmField val watchedItemsRepository: WatchedItemsRepository,
    @JvmField val deviceCodeStore: DeviceCodeStore,
    @JvmField val postgrest: Postgrest,
    @JvmField val profileManager: ProfileManager,
    @JvmField val context: Context,
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(AccountUiState())

    /** Drops the error shown on the sign-in screen. */
    fun clearError() {
        uiState.update { it.copy(error = null) }
    }

    /**
     * Asks the account backend for a new sync code (generate_sync_code): syncCode is
     * AuthState.Loading meanwhile, then the code; a failed request leaves no code and its error.
     */
    suspend fun requestSyncCode() {
        uiState.update { it.copy(syncCode = AuthState.Loading, error = null) }
        try {
            val code = postgrest.rpc("generate_sync_code").decodeAs<SupabaseSyncCode>().code
            uiState.update { it.copy(syncCode = code) }
        } catch (e: Exception) {
            uiState.update { it.copy(syncCode = null, error = errorText(e, "Could not get a sync code")) }
        }
    }

    /**
     * Polls poll_sync_code every [SYNC_CODE_POLL_MS] until the shown code is confirmed from another
     * device, then signs in with the refresh token handed back (Supabase Auth refreshes it into a
     * session of the confirming account); the state is left as it is then (the screen shows the
     * signed-in account instead, and a dropped code or ended poll would start another,
     * AuthLaunchSuspend) until [signOut] clears it. A failed poll (an expired or unknown code) drops the code and shows the error.
     */
    suspend fun pollSyncCode() {
        val code = uiState.value.syncCode as? String ?: return
        uiState.update { it.copy(isPolling = true) }
        try {
            var refreshToken: String? = null
            while (refreshToken == null) {
                delay(SYNC_CODE_POLL_MS)
                refreshToken = postgrest.rpc("poll_sync_code", buildJsonObject { put("p_code", code) })
                    .decodeAs<SupabaseSyncCodeStatus>().refreshToken
            }
            authManager.auth.importSession(authManager.auth.refreshSession(refreshToken))
        } catch (e: Exception) {
            uiState.update { it.copy(syncCode = null, isPolling = false, error = errorText(e, "Sign-in failed")) }
        }
    }

    /**
     * What the signed-in account holds for the active profile: its addons and plugins rows, and
     * its library and watch-progress entries as the sync pulls them.
     */
    suspend fun loadConnectedStats(): AccountConnectedStats {
        val profile = buildJsonObject { put("p_profile_id", profileManager.activeProfileId.value) }
        suspend fun rows(table: String) = postgrest.from(table).select {
            filter { eq("profile_id", profileManager.activeProfileId.value) }
        }.decodeList<JsonObject>().size
        return AccountConnectedStats(
            rows("addons"),
            rows("plugins"),
            postgrest.rpc("sync_pull_library", profile).decodeList<JsonObject>().size,
            postgrest.rpc("sync_pull_watch_progress", profile).decodeList<JsonObject>().size,
        )
    }

    /** Signs the account out; the sign-in screen starts over with a new code. */
    suspend fun signOut() {
        authManager.signOut()
        uiState.value = AccountUiState()
    }

    /** The server's own message for a refused call (the exception's text adds the request). */
    private fun errorText(e: Exception, fallback: String): String =
        (if (e is RestException) e.error else e.message) ?: fallback

    private companion object {
        const val SYNC_CODE_POLL_MS = 5_000L
    }
}
