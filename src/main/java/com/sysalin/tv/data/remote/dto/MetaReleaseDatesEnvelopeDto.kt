/*
 * Wraps the optional results list of MetaReleaseDateCountryDto items; it is null when absent.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaReleaseDatesEnvelopeDto(
    @Json(name = "results") val results: List<MetaReleaseDateCountryDto>? = null
)
