package com.sysalin.tv.data.remote.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the addons table: one installed addon of a profile, by its manifest URL.
 */
@Serializable
data class SupabaseAddon(
    val url: String,
    @SerialName("sort_order") val sortOrder: Int = 0,
)
