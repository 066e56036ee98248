/*
 * Calls the sync_pull_library server procedure with the given parameters.
 */
package app.sync3

import kotlinx.serialization.json.JsonObject

suspend fun pullLibraryCall(service: SyncService, params: JsonObject) = service.postgrest.rpc("sync_pull_library", params)
