/*
 * Calls the sync_push_library server procedure with the given parameters.
 */
package app.sync3

import kotlinx.serialization.json.JsonObject

suspend fun pushLibraryCall(service: SyncService, params: JsonObject) = service.postgrest.rpc("sync_push_library", params)
