/*
 * Moshi model of a stream's behaviorHints; every field defaults to null, and proxyHeaders holds
 * the headers for the stream request and its response.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamBehaviorHintsDto(
    @Json(name = "notWebReady") val notWebReady: Boolean? = null,
    @Json(name = "bingeGroup") val bingeGroup: String? = null,
    @Json(name = "filename") val filename: String? = null,
    @Json(name = "proxyHeaders") val proxyHeaders: ProxyHeadersDto? = null
)
