package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A personal list of the user.
 */
@JsonClass(generateAdapter = true)
data class TraktListDto(
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "privacy") val privacy: String? = null,
    @Json(name = "item_count") val itemCount: Int? = null,
    @Json(name = "ids") val ids: TraktIdsDto? = null
)
