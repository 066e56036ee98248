/*
 * Sends parameters to sync_push_watch_progress, the same procedure pushWatchProgressCall uses.
 */
package app.sync3

import kotlinx.serialization.json.JsonObject

suspend fun pushWatchProgressRetryCall(service: WatchProgressSync, params: JsonObject) = service.postgrest.rpc("sync_push_watch_progress", params)
