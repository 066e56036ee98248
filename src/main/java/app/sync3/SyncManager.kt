/*
 * Wraps two RPC calls scoped to the active profile so each runs on the IO dispatcher, is retried
 * once after a session refresh, and reports failure as a Result instead of throwing. Both calls
 * build their params inside the retried block, so the active profile id is read again on the retry
 * and can differ from the first attempt.
 */
package app.sync3

import app.auth.session.AuthManager
import app.continuations.ProfileManager
import app.settings3.ProviderKeys
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SyncManager(
    val postgrest: Postgrest,
    private val authManager: AuthManager,
    private val addonPreferences: ProviderKeys,
    private val profileManager: ProfileManager,
) {
    // Runs the block once more if the auth manager could recover the session after a failure.
    suspend fun <T> runWithAuthRetry(block: suspend () -> T): T =
        try {
            block()
        } catch (e: Exception) {
            if (authManager.tryRefreshSession(e)) {
                // A second failure here propagates with no further retry, so at most two attempts
                // are made.
                block()
            } else {
                throw e
            }
        }

    suspend fun clearProfilePin(): Result<PostgrestResult> = withContext(Dispatchers.IO) {
        // Any exception left after the retry becomes Result.failure instead of reaching the
        // caller.
        runCatching {
            runWithAuthRetry {
                postgrest.rpc(
                    "clear_profile_pin",
                    buildJsonObject { put("p_profile_id", profileManager.activeProfileId.value) },
                )
            }
        }
    }

    suspend fun syncPullWatchProgress(): Result<PostgrestResult> = withContext(Dispatchers.IO) {
        runCatching {
            runWithAuthRetry {
                postgrest.rpc(
                    "sync_pull_watch_progress",
                    buildJsonObject { put("p_profile_id", profileManager.activeProfileId.value) },
                )
            }
        }
    }
}
