/*
 * Top of a Kitsu mappings reply; data is null when absent.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KitsuMappingsResponse(
    @Json(name = "data") val data: List<KitsuMapping>? = null
)
