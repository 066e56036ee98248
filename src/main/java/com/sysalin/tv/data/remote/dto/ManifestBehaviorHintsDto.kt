/*
 * Moshi model of an addon manifest's behaviorHints; each flag is null, not false, when absent.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManifestBehaviorHintsDto(
    @Json(name = "configurable") val configurable: Boolean? = null,
    @Json(name = "configurationRequired") val configurationRequired: Boolean? = null
)
