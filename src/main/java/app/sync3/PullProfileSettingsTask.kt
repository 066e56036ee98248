/*
 * Calls the sync_pull_profile_settings_blob remote procedure through the service's Postgrest
 * client with the JSON object as parameters.
 */
package app.sync3

import kotlinx.serialization.json.JsonObject

class PullProfileSettingsTask(
    private val type: ProfileSettingsSyncService,
    private val profileManager: JsonObject,
) {
    suspend fun run(): Any? {
        val postgrest = type.postgrest
        return postgrest.rpc("sync_pull_profile_settings_blob", profileManager)
    }
}
