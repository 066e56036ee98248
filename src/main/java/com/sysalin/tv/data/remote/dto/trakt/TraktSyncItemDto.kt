package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One title of a sync call.
 */
@JsonClass(generateAdapter = true)
data class TraktSyncItemDto(
    @Json(name = "ids") val ids: TraktIdsDto
)
