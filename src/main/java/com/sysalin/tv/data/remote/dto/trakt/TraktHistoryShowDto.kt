package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A show of a history call, by its ids, with the seasons whose episodes it names. */
@JsonClass(generateAdapter = true)
data class TraktHistoryShowDto(
    @Json(name = "ids") val ids: TraktIdsDto,
    @Json(name = "seasons") val seasons: List<TraktHistorySeasonDto>
)
