package app.sync3

import app.auth.session.AuthManager
import app.continuations.ProfileManager
import app.settings3.DeviceCodeStore
import app.settings3.LibraryRepository
import app.sync.MetaFetchCoroutine
import com.sysalin.tv.data.remote.supabase.SupabaseLibraryItem
import com.sysalin.tv.domain.model.SavedLibraryItem
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import tasks.SyncProfilesCoroutine

/**
 * Service for syncing library items with/from Supabase.
 */
class SyncService(
    val authManager: AuthManager,
    val postgrest: Postgrest,
    val libraryPreferences: LibraryRepository,
    val traktAuthDataStore: DeviceCodeStore,
    val profileManager: ProfileManager
) {
    // Runs the block once more if the first attempt fails and the session could be refreshed.
    suspend fun <T> runWithAuthRetry(block: suspend () -> T): T {
        return try {
            block()
        } catch (error: Exception) {
            if (!authManager.tryRefreshSession(error)) throw error

            block()
        }
    }

    suspend fun syncLibraryInBackground(): Result<Unit> {
        return withContext(Dispatchers.IO, MetaFetchCoroutine(this))
    }

    /**
     * Pulls the active profile's library from the account (sync_pull_library) into the local one,
     * which takes the account's rows unless the account has none.
     */
    suspend fun pullLibraryInBackground(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            if (!authManager.isAuthenticated()) return@runCatching
            val params = buildJsonObject { put("p_profile_id", profileManager.activeProfileId.value) }
            val rows = runWithAuthRetry { pullLibraryCall(this@SyncService, params) }.decodeList<SupabaseLibraryItem>()
            libraryPreferences.replaceWithRemoteItems(rows.map {
                SavedLibraryItem(it.contentId, it.contentType, it.name, it.poster, null, null, null, null, null, null, null, null, it.addedAt)
            })
        }
    }

    suspend fun syncProfilesInBackground(): Result<Unit> {
        return withContext(Dispatchers.IO, SyncProfilesCoroutine(9, this))
    }
}
