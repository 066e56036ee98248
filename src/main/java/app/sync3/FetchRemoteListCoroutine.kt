/*
 * Reads one user profile's rows from the addons and plugins tables through Postgrest and decodes
 * each row into a Supabase model object.
 */
package app.sync3

import com.sysalin.tv.data.remote.supabase.SupabaseAddon
import com.sysalin.tv.data.remote.supabase.SupabasePlugin

/**
 * Both eq filters must match, so another profile of the same user returns none of its addons.
 */
private suspend fun SyncManager.fetchRemoteAddons(userId: String, profileId: Int): List<SupabaseAddon> {
    return postgrest.from("addons")
        .select {
            filter {
                eq("user_id", userId)
                eq("profile_id", profileId)
            }
        }
        .decodeList<SupabaseAddon>()
}

/**
 * Plugins use the same user and profile filtering, read from the plugins table.
 */
private suspend fun ProfilePinManager.fetchRemotePlugins(userId: String, profileId: Int): List<SupabasePlugin> {
    return postgrest.from("plugins")
        .select {
            filter {
                eq("user_id", userId)
                eq("profile_id", profileId)
            }
        }
        .decodeList<SupabasePlugin>()
}
