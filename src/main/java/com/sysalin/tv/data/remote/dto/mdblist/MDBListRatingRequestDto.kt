package com.sysalin.tv.data.remote.dto.mdblist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ids are looked up by provider (imdb, tmdb, trakt, ...).
 */
@JsonClass(generateAdapter = true)
data class MDBListRatingRequestDto(
    @Json(name = "ids") val ids: List<String>,
    @Json(name = "provider") val provider: String
)
