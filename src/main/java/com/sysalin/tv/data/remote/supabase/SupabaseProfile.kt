/*
 * Decodes a profile row; a missing name, colour or avatar id stays null and a missing flag reads
 * as false, before mapping to the domain profile.
 */
package com.sysalin.tv.data.remote.supabase

import com.sysalin.tv.domain.model.UserProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of sync_pull_profiles: one profile of the signed-in account.
 */
@Serializable
data class SupabaseProfile(
    val id: Int,
    val name: String? = null,
    @SerialName("avatar_color_hex") val avatarColorHex: String? = null,
    @SerialName("uses_primary_addons") val usesPrimaryAddons: Boolean = false,
    @SerialName("uses_primary_plugins") val usesPrimaryPlugins: Boolean = false,
    @SerialName("avatar_id") val avatarId: String? = null,
    @SerialName("pin_enabled") val pinEnabled: Boolean = false,
) {
    /**
     * Arguments are passed by position, so they depend on UserProfile's parameters being in this
     * order; swapped Boolean flags would still compile.
     */
    fun toUserProfile() = UserProfile(id, name, avatarColorHex, usesPrimaryAddons, usesPrimaryPlugins, avatarId, pinEnabled)
}
