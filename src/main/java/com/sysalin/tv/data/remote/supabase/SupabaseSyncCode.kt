package com.sysalin.tv.data.remote.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of generate_sync_code: the code the TV shows, to be confirmed from another device. */
@Serializable
data class SupabaseSyncCode(
    val code: String,
)

/**
 * The answer of poll_sync_code: no refresh token while the code waits for its confirmation, then
 * the refresh token of the session it was confirmed with.
 */
@Serializable
data class SupabaseSyncCodeStatus(
    @SerialName("refresh_token") val refreshToken: String? = null,
)
