package com.sysalin.tv.data.remote.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of sync_pull_library / sync_push_library.
 */
@Serializable
data class SupabaseLibraryItem(
    @SerialName("content_id") val contentId: String = "",
    @SerialName("content_type") val contentType: String = "",
    val name: String = "",
    val poster: String? = null,
    @SerialName("added_at") val addedAt: Long = 0L,
) {
    companion object {
        /** An empty row; every field takes its default. */
        @JvmStatic
        fun createDefault(): SupabaseLibraryItem = SupabaseLibraryItem()
    }
}
