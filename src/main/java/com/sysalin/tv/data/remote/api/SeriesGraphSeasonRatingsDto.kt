package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The episode ratings of one season.
 */
@JsonClass(generateAdapter = true)
data class SeriesGraphSeasonRatingsDto(
    @Json(name = "season_number") val seasonNumber: Int? = null,
    @Json(name = "episodes") val episodes: List<SeriesGraphEpisodeRatingDto>? = null
)
