/*
 * Invoking the action calls the clear_profile_pin RPC through the owner's Postgrest client with
 * the supplied params.
 */
package app.sync3

import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.serialization.json.JsonObject

internal class ClearProfilePinAction(
    private val owner: ProfileSyncRepository,
    private val params: JsonObject,
) {
    suspend operator fun invoke(): PostgrestResult =
        owner.postgrest.rpc("clear_profile_pin", params)
}
