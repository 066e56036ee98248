package com.sysalin.tv.domain.model

/**
 * A profile on this device. A profile that uses the primary addons (or plugins) shares profile
 * 1's instead of keeping its own; avatarId is null until an avatar image is picked; pinEnabled
 * tells, as the account last said, whether the profile asks for its PIN.
 */
data class UserProfile(
    val id: Int,
    val name: String?,
    val avatarColorHex: String?,
    val usesPrimaryAddons: Boolean,
    val usesPrimaryPlugins: Boolean,
    val avatarId: String?,
    val pinEnabled: Boolean = false,
)
