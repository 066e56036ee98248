package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * url is a playable http(s) URL, or absent when the resolver found none.
 */
@JsonClass(generateAdapter = true)
data class TrailerResponse(
    @Json(name = "url") val url: String? = null
)
