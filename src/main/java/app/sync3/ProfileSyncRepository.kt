/*
 * Wraps Supabase Postgrest queries and local profile-store reads in suspend functions that each
 * switch to Dispatchers.IO and then delegate to top-level loader functions. The repository holds
 * the clients those loaders need and passes them in on every call. Of the remote calls, only
 * fetchPage goes through runWithAuthRetry, so only a page load is run again after the auth manager
 * recovers the session.
 */
package app.sync3

import app.auth.session.AuthManager
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.continuations.ProfileManager
import app.settings3.FlowSink

class ProfileSyncRepository(
    private val authManager: AuthManager,
    val postgrest: Postgrest,
    private val profileDataStore: FlowSink,
    private val profileManager: ProfileManager,
) {

    // Runs the block a second time only if the auth manager could recover from the failure.
    suspend fun <T> runWithAuthRetry(block: suspend () -> T): T {
        // A failure in the second attempt is not caught here and reaches the caller, and if no
        // refresh is possible the original exception is rethrown.
        return try {
            block()
        } catch (e: Exception) {
            if (authManager.tryRefreshSession(e)) {
                block()
            } else {
                throw e
            }
        }
    }

    suspend fun fetchProfile(accountId: Int, authToken: String) = withContext(Dispatchers.IO) {
        loadProfileRow(postgrest, accountId, authToken)
    }

    suspend fun fetchPage(accountId: Int) = withContext(Dispatchers.IO) {
        runWithAuthRetry {
            loadPageRows(postgrest, accountId)
        }
    }

    suspend fun loadSettings() = withContext(Dispatchers.IO) {
        loadSettingsRow(profileDataStore)
    }

    suspend fun loadSettingsBlob() = withContext(Dispatchers.IO) {
        loadSettingsBlobRow(profileManager, profileDataStore)
    }

    suspend fun loadSyncState() = withContext(Dispatchers.IO) {
        loadSyncStateRow(profileDataStore)
    }

    suspend fun fetchSeries(filterKey: Int, authToken: String, profileId: String) =
        withContext(Dispatchers.IO) {
            fetchSeriesRows(postgrest, filterKey, authToken, profileId)
        }

    suspend fun fetchSeriesCache(accountId: Int, authToken: String) =
        withContext(Dispatchers.IO) {
            loadSeriesCacheRow(postgrest, accountId, authToken)
        }
}
