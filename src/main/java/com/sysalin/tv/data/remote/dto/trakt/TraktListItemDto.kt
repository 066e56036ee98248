package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of a watchlist or list: a movie or a show, by type.
 */
@JsonClass(generateAdapter = true)
data class TraktListItemDto(
    @Json(name = "rank") val rank: Int? = null,
    @Json(name = "listed_at") val listedAt: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "movie") val movie: TraktMovieDto? = null,
    @Json(name = "show") val show: TraktShowDto? = null
)
