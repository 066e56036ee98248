package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * certification may be an empty string when the country has none for this release.
 */
@JsonClass(generateAdapter = true)
data class TmdbMovieReleaseDateItem(
    @Json(name = "certification") val certification: String? = null,
    @Json(name = "release_date") val releaseDate: String? = null,
    @Json(name = "type") val type: Int? = null
)
