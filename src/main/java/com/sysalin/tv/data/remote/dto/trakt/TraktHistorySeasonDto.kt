package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A season of a history call: its number and its episodes' numbers. */
@JsonClass(generateAdapter = true)
data class TraktHistorySeasonDto(
    @Json(name = "number") val number: Int,
    @Json(name = "episodes") val episodes: List<TraktHistoryEpisodeDto>
)
