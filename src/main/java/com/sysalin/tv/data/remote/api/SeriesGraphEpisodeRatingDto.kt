/*
 * Holds one episode's rating entry from JSON with snake_case keys; every property is nullable and
 * defaults to null, so an absent key leaves null rather than failing the parse.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesGraphEpisodeRatingDto(
    @Json(name = "season_number") val seasonNumber: Int? = null,
    @Json(name = "episode_number") val episodeNumber: Int? = null,
    @Json(name = "vote_average") val voteAverage: Double? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "tconst") val tconst: String? = null
)
