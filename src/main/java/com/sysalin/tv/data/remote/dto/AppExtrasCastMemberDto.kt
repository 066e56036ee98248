package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * name is required; members whose trimmed name is blank are dropped when mapped.
 */
@JsonClass(generateAdapter = true)
data class AppExtrasCastMemberDto(
    @Json(name = "name") val name: String,
    @Json(name = "character") val character: String? = null,
    @Json(name = "photo") val photo: String? = null,
    @Json(name = "tmdbId") val tmdbId: Int? = null
)
