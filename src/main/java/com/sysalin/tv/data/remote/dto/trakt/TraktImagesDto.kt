package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Image URLs as Trakt sends them with extended=images: lists of host-relative URLs without a
 * scheme.
 */
@JsonClass(generateAdapter = true)
data class TraktImagesDto(
    @Json(name = "fanart") val fanart: List<String?>? = null,
    @Json(name = "poster") val poster: List<String?>? = null,
    @Json(name = "logo") val logo: List<String?>? = null,
    @Json(name = "clearart") val clearart: List<String?>? = null,
    @Json(name = "banner") val banner: List<String?>? = null,
    @Json(name = "thumb") val thumb: List<String?>? = null
)
