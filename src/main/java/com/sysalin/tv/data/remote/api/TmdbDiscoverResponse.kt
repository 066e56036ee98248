package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of a discover query: the titles and the page count.
 */
@JsonClass(generateAdapter = true)
data class TmdbDiscoverResponse(
    @Json(name = "page") val page: Int = 1,
    @Json(name = "results") val results: List<TmdbRecommendationResult>? = null,
    @Json(name = "total_pages") val totalPages: Int = 1
)
