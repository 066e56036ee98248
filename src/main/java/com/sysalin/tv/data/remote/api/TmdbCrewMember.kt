/*
 * Moshi model of one crew entry in a TMDB credits response.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id is required, so an entry without it fails the whole parse.
 */
@JsonClass(generateAdapter = true)
data class TmdbCrewMember(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "job") val job: String? = null,
    @Json(name = "profile_path") val profilePath: String? = null
)
