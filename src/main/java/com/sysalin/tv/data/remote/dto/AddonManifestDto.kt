package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An addon's manifest.json. A resource is either a plain name or an object with name, types and
 * idPrefixes, so resources holds Strings and Maps as read.
 */
@JsonClass(generateAdapter = true)
data class AddonManifestDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "version") val version: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "types") val types: List<String> = emptyList(),
    @Json(name = "resources") val resources: List<Any> = emptyList(),
    @Json(name = "catalogs") val catalogs: List<ManifestCatalogDto> = emptyList(),
    @Json(name = "idPrefixes") val idPrefixes: List<String>? = null,
    @Json(name = "behaviorHints") val behaviorHints: ManifestBehaviorHintsDto? = null
)
