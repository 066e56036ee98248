package com.sysalin.tv.data.remote.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of verify_profile_pin. A locked-out profile answers unlocked = false with the seconds
 * to wait in retryAfterSeconds.
 */
@Serializable
data class SupabaseProfilePinVerifyResult(
    val unlocked: Boolean = false,
    @SerialName("retry_after_seconds") val retryAfterSeconds: Int = 0,
    @SerialName("pin_required") val pinRequired: Boolean = false,
    @SerialName("pin_tier") val pinTier: Int = 0,
)
