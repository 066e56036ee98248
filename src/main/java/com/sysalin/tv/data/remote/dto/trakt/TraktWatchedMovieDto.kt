package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the user's watched movies.
 */
@JsonClass(generateAdapter = true)
data class TraktWatchedMovieDto(
    @Json(name = "last_watched_at") val lastWatchedAt: String? = null,
    @Json(name = "movie") val movie: TraktMovieDto? = null
)
