package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * privacy is the list privacy's API value (private, friends, public).
 */
@JsonClass(generateAdapter = true)
data class TraktCreateOrUpdateListRequestDto(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "privacy") val privacy: String
)
