package app.sync3

import app.auth.session.AuthManager
import app.continuations.ProfileManager
import app.settings3.DeviceCodeStore
import app.settings3.LibraryRepository
import app.sync.MetaFetchCoroutine
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

    suspend fun syncProfilesInBackground(): Result<Unit> {
        return withContext(Dispatchers.IO, SyncProfilesCoroutine(9, this))
    }
}
