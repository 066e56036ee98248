/*
 * One extra that a manifest catalog accepts; name is required, so an extra without it fails the
 * parse.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManifestExtraDto(
    @Json(name = "name") val name: String,
    @Json(name = "isRequired") val isRequired: Boolean? = null,
    @Json(name = "options") val options: List<String>? = null
)
