package com.sysalin.tv.data.remote.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the plugins table: one plugin repository of a profile, by its manifest URL.
 */
@Serializable
data class SupabasePlugin(
    val url: String,
    val enabled: Boolean = true,
    @SerialName("sort_order") val sortOrder: Int = 0,
)
