/*
 * Sends the caller's JSON parameters to the sync_push_addons Postgrest RPC.
 */
package app.sync3

import kotlinx.serialization.json.JsonObject

suspend fun SyncManager.pushAddons(params: JsonObject) =
    postgrest.rpc("sync_push_addons", params)
