package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What a history call adds: movies by their ids, and episodes as a show's seasons and episode
 * numbers.
 */
@JsonClass(generateAdapter = true)
data class TraktHistoryRequestDto(
    @Json(name = "movies") val movies: List<TraktSyncItemDto> = emptyList(),
    @Json(name = "shows") val shows: List<TraktHistoryShowDto> = emptyList()
)
