package com.sysalin.tv.data.remote.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One avatar of the catalogue. storagePath is the image's path in the avatars bucket; bgColor is a
 * "#RRGGBB" background to use with it, when it has one.
 */
@Serializable
data class AvatarCatalogItem(
    val id: String,
    val category: String? = null,
    @SerialName("storage_path") val storagePath: String,
    @SerialName("bg_color") val bgColor: String? = null,
)
