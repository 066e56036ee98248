package app.sync3

import app.auth.session.AuthManager
import app.continuations.ProfileManager
import com.sysalin.tv.domain.model.WatchProgress
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.serialization.json.JsonObject

/**
 * The account side of watch progress: the profile's entries are pulled with
 * sync_pull_watch_progress, keyed by their progress key.
 */
class WatchProgressSync(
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

    suspend fun fetchRemoteProgress(params: JsonObject): PostgrestResult =
        SyncPullWatchProgressAction(this, params)()

    /** One entry per progress key: the most recently watched one. */
    fun normalizeProgress(entries: List<Pair<String, WatchProgress>>): List<Pair<String, WatchProgress>> =
        entries
            .groupBy { it.first }
            .map { (_, sameKey) -> sameKey.maxBy { it.second.lastWatched } }
}
