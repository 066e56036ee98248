/*
 * One Kitsu mapping entry; only its attributes are read, null when absent.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KitsuMapping(
    @Json(name = "attributes") val attributes: KitsuMappingAttributes? = null
)
