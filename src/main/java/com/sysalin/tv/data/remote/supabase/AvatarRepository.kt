package com.sysalin.tv.data.remote.supabase

import io.github.jan.supabase.SupabaseClient
import kotlinx.coroutines.CancellationException
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the avatar catalogue and turns an avatar id into its public image URL.
 */
@Singleton
class AvatarRepository @Inject constructor(
    private val supabaseClient: SupabaseClient,
) {
    /**
     * The whole catalogue in its sort order; empty when the account backend cannot be reached (the
     * shell loads it at start, so a device offline still starts).
     */
    suspend fun getAvatarCatalog(): List<AvatarCatalogItem> = runCatching {
        supabaseClient.postgrest.from("avatar_catalog")
            .select {
                order("sort_order", Order.ASCENDING)
            }
            .decodeList<AvatarCatalogItem>()
    }.getOrElse { if (it is CancellationException) throw it else emptyList() }

    /**
     * Null when [avatarId] is not in [avatars], e.g. while the catalogue is still loading.
     */
    fun getAvatarImageUrl(avatarId: String, avatars: List<AvatarCatalogItem>): String? {
        val item = avatars.firstOrNull { it.id == avatarId } ?: return null
        return "${supabaseClient.supabaseHttpUrl}/storage/v1/object/public/avatars/${item.storagePath}"
    }
}
