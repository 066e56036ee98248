/*
 * Reads the current library once, turns each saved item into a SupabaseLibraryItem, and sends it
 * with the active profile id through the service's auth-retry wrapper.
 */
package app.sync

import app.sync3.SyncService
import app.sync3.pushLibraryCall
import com.sysalin.tv.data.remote.supabase.SupabaseLibraryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

/**
 * SyncService.syncLibraryInBackground: pushes the active profile's local library to the account
 * (sync_push_library replaces the profile's library there). Signed out, nothing is pushed.
 */
class MetaFetchCoroutine(private val service: SyncService) : suspend (CoroutineScope) -> Result<Unit> {
    /**
     * Any error from reading, encoding or pushing comes back as a failed Result instead of being
     * thrown.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        // A signed-out run still returns success.
        if (!service.authManager.isAuthenticated()) return@runCatching
        // first() takes only the library as it is now; the map's keys are dropped and its values
        // are pushed.
        val items = service.libraryPreferences.libraryItems.first().values.map {
            SupabaseLibraryItem(contentId = it.id, contentType = it.type, name = it.name, poster = it.poster, addedAt = it.addedAt)
        }
        val params = buildJsonObject {
            put("p_profile_id", service.profileManager.activeProfileId.value)
            // The items go as one JSON array.
            put("p_items", Json.encodeToJsonElement(items))
        }
        service.runWithAuthRetry { pushLibraryCall(service, params) }
    }
}
