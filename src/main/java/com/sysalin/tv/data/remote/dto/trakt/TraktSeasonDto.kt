package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A season with extended=episodes. Season 0 holds the specials.
 */
@JsonClass(generateAdapter = true)
data class TraktSeasonDto(
    @Json(name = "number") val number: Int? = null,
    @Json(name = "episodes") val episodes: List<TraktEpisodeDto>? = null
)
