package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A catalog a manifest offers; extra lists the extras it accepts (search, genre, skip).
 */
@JsonClass(generateAdapter = true)
data class ManifestCatalogDto(
    @Json(name = "type") val type: String,
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "extra") val extra: List<ManifestExtraDto>? = null
)
