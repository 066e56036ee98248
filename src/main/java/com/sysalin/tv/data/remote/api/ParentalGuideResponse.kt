package com.sysalin.tv.data.remote.api

import com.squareup.moshi.JsonClass

/**
 * hasData is false when the service knows no guide for the title; the rest may be absent.
 */
@JsonClass(generateAdapter = true)
data class ParentalGuideResponse(
    val imdbId: String? = null,
    val parentalGuide: ParentalGuideData? = null,
    val hasData: Boolean = false,
    val seriesId: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val cached: Boolean? = null
)
