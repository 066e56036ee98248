package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The app_extras object of a meta.
 */
@JsonClass(generateAdapter = true)
data class AppExtrasDto(
    @Json(name = "cast") val cast: List<AppExtrasCastMemberDto>? = null
)
