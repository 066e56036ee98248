package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The titles a sync call adds or removes, each by its ids.
 */
@JsonClass(generateAdapter = true)
data class TraktSyncItemsRequestDto(
    @Json(name = "movies") val movies: List<TraktSyncItemDto> = emptyList(),
    @Json(name = "shows") val shows: List<TraktSyncItemDto> = emptyList()
)
