package app.sync3

import app.auth.session.AuthManager
import app.continuations.ProfileManager
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.serialization.json.JsonObject

/**
 * The account side of watched marks: the profile's watched movies and episodes are pulled with
 * sync_pull_watched_items.
 */
class WatchedItemsSync(
    val authManager: AuthManager,
    val postgrest: Postgrest,
    val profileManager: ProfileManager,
) {
    /** Account sync applies while a full account is signed in. */
    fun isSyncEnabled(): Boolean = authManager.isAuthenticated()

    /** Runs [block] once more if the first attempt fails and the session could be refreshed. */
    suspend fun <T> runWithAuthRetry(block: suspend () -> T): T =
        try {
            block()
        } catch (e: Exception) {
            if (!authManager.tryRefreshSession(e)) throw e
            block()
        }

    /** Sends params unchanged and returns the server's reply as is. */
    suspend fun fetchRemoteWatchedItems(params: JsonObject): PostgrestResult =
        postgrest.rpc("sync_pull_watched_items", params)
}
