/*
 * Invoking the action runs the sync_pull_watch_progress RPC through the owner's Postgrest client
 * with the supplied params.
 */
package app.sync3

import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.serialization.json.JsonObject

internal class SyncPullWatchProgressAction(
    private val owner: WatchProgressSync,
    private val params: JsonObject,
) {
    suspend operator fun invoke(): PostgrestResult =
        owner.postgrest.rpc("sync_pull_watch_progress", params)
}
