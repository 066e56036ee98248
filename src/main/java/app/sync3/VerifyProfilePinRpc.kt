/*
 * Sends pin as JSON parameters to the verify_profile_pin remote function.
 */
package app.sync3

import kotlinx.serialization.json.JsonObject

class VerifyProfilePinRpc(
    private val remote: ProfileSyncRepository,
    private val pin: JsonObject,
) {
    suspend fun call() = remote.postgrest.rpc("verify_profile_pin", pin)
}
