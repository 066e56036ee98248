/*
 * Calls the sync_delete_profile_data server procedure with the caller's parameters.
 */
package app.sync3

import kotlinx.serialization.json.JsonObject

suspend fun deleteProfileDataCall(repository: ProfileSyncRepository, params: JsonObject) = repository.postgrest.rpc("sync_delete_profile_data", params)
