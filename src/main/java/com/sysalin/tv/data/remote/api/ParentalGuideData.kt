/*
 * Five optional parental-guide categories, each kept as a raw string; a missing key or a JSON null
 * leaves that category null.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParentalGuideData(
    @Json(name = "nudity") val nudity: String? = null,
    @Json(name = "violence") val violence: String? = null,
    @Json(name = "profanity") val profanity: String? = null,
    @Json(name = "alcohol") val alcohol: String? = null,
    @Json(name = "frightening") val frightening: String? = null
)
