package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An episode of a history call, by its number in its season. */
@JsonClass(generateAdapter = true)
data class TraktHistoryEpisodeDto(
    @Json(name = "number") val number: Int
)
