package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the user's watched shows.
 */
@JsonClass(generateAdapter = true)
data class TraktWatchedShowDto(
    @Json(name = "last_watched_at") val lastWatchedAt: String? = null,
    @Json(name = "show") val show: TraktShowDto? = null,
    @Json(name = "seasons") val seasons: List<TraktWatchedShowSeasonDto>? = null
)
