/*
 * Pushes plugin data to, or pulls it from, the cloud through the plugin data store and Postgrest,
 * on the IO dispatcher. Each transfer gets at most one retry after a session refresh, and
 * remaining errors come back as a failed Result.
 */
package app.sync3

import app.auth.session.AuthManager
import app.continuations.ProfileManager
import app.settings3.CacheDirProvider
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfilePinManager(
    val postgrest: Postgrest,
    private val authManager: AuthManager,
    private val pluginDataStore: CacheDirProvider,
    private val profileManager: ProfileManager,
) {
    /** Runs [block]; if it fails and [authManager] allows a retry, runs it once more. */
    private suspend fun <T> withAuthRetry(block: suspend () -> T): T {
        return try {
            block()
        } catch (e: Exception) {
            // The retry sits outside the try, so its exception propagates; if no retry is allowed,
            // the first exception is rethrown.
            if (authManager.tryRefreshSession(e)) block() else throw e
        }
    }

    suspend fun pushPluginData(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            withAuthRetry { pluginDataStore.pushToCloud(postgrest, profileManager) }
        }
    }

    suspend fun pullPluginData(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            withAuthRetry { pluginDataStore.pullFromCloud(postgrest, profileManager) }
        }
    }
}
