/*
 * Site and id of one Kitsu mapping, e.g. externalSite "myanimelist/anime"; either may be null.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KitsuMappingAttributes(
    @Json(name = "externalSite") val externalSite: String? = null,
    @Json(name = "externalId") val externalId: String? = null
)
