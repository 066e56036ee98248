/*
 * Uploads the active profile's settings as a single JSON blob through an RPC and reports the
 * outcome as a Result instead of throwing.
 */
package app.sync3

import android.util.Log
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun ProfileSettingsSyncService.pushProfileSettings(): Result<Unit> {
    // The mutex makes concurrent pushes run one after another.
    return mutex.withLock {
        try {
            // The profile id is read once, so the blob and the p_profile_id parameter always refer
            // to the same profile.
            val currentProfileId = profileManager.activeProfileId.value

            val settingsJson = buildSettingsJson(currentProfileId)
            val parameters = buildJsonObject {
                put("p_profile_id", currentProfileId)
                put("p_settings_json", settingsJson)
            }
            runRemote {
                postgrest.rpc("sync_push_profile_settings_blob", parameters)
            }
            Log.d("ProfileSettingsSyncService", "Pushed profile settings blob for profile $currentProfileId")
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ProfileSettingsSyncService", "Failed to push profile settings blob", e)
            Result.failure(e)
        }
    }
}
