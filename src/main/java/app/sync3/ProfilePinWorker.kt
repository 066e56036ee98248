/*
 * Clears or verifies a profile PIN through server procedures. Each function builds JSON parameters
 * and runs the call inside the repository's auth-retry wrapper. Any exception is logged and
 * returned as a failed Result. Verification decodes the response as a list and keeps its first
 * row.
 */
package app.sync3

import android.util.Log
import kotlinx.serialization.json.put
import com.sysalin.tv.data.remote.supabase.SupabaseProfilePinVerifyResult
import io.github.jan.supabase.decode
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

suspend fun ProfileSyncRepository.clearProfilePin(
    profileId: Int,
    currentPin: String?
): Result<Unit> {
    return try {
        val params: JsonObject = buildJsonObject {
            put("p_profile_id", profileId)
            val normalizedCurrentPin = currentPin
            // A null or blank current PIN is left out, so only p_profile_id is sent.
            if (!normalizedCurrentPin.isNullOrBlank()) {
                put("p_current_pin", normalizedCurrentPin)
            }
        }
        // The action's result is never read, so reaching the next line means success.
        runWithAuthRetry { ClearProfilePinAction(this, params)() }
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("ProfileSyncService", "Failed to clear profile PIN", e)
        Result.failure(e)
    }
}

suspend fun ProfileSyncRepository.verifyProfilePin(
    profileId: Int,
    pin: String
): Result<SupabaseProfilePinVerifyResult> {
    return try {
        val params: JsonObject = buildJsonObject {
            put("p_profile_id", profileId)
            put("p_pin", pin)
        }
        val response = runWithAuthRetry { VerifyProfilePinRpc(this, params).call() }
        // The body is decoded as a list of results, so a body that is not an array throws and is
        // returned as a failure.
        val jsonArray = postgrest.serializer.decode<List<SupabaseProfilePinVerifyResult>>(response.data)
        // An empty response means no PIN check applies
        val result = jsonArray.firstOrNull() ?: SupabaseProfilePinVerifyResult(pinRequired = false, pinTier = 0)
        Result.success(result)
    } catch (e: Exception) {
        Log.e("ProfileSyncService", "Failed to verify profile PIN", e)
        Result.failure(e)
    }
}
