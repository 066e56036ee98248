/*
 * Invokes the sync_delete_watch_progress Postgrest RPC with the caller's JSON parameters.
 */
package app.sync3

import kotlinx.serialization.json.JsonObject

suspend fun WatchProgressSync.deleteWatchProgressRpc(params: JsonObject) =
    postgrest.rpc("sync_delete_watch_progress", params)
