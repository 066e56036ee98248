package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of a meta's trailers list. Every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class MetaTrailerDto(
    @Json(name = "source") val source: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "ytId") val ytId: String? = null,
    @Json(name = "lang") val lang: String? = null
)
