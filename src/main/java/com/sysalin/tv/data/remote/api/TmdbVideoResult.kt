package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * key is the video id on site (a YouTube id when site is "YouTube"); size is the height, e.g.
 * 1080.
 */
@JsonClass(generateAdapter = true)
data class TmdbVideoResult(
    @Json(name = "key") val key: String? = null,
    @Json(name = "site") val site: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "size") val size: Int? = null,
    @Json(name = "official") val official: Boolean? = null,
    @Json(name = "published_at") val publishedAt: String? = null
)
