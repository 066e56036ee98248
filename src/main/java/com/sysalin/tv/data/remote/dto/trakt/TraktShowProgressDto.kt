package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The watched progress of one show, season by season.
 */
@JsonClass(generateAdapter = true)
data class TraktShowProgressDto(
    @Json(name = "aired") val aired: Int? = null,
    @Json(name = "completed") val completed: Int? = null,
    @Json(name = "last_watched_at") val lastWatchedAt: String? = null,
    @Json(name = "seasons") val seasons: List<TraktShowSeasonProgressDto>? = null
)
