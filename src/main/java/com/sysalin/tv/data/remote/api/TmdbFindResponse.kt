package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json

/**
 * The titles TMDB has under an outside id: movies and shows, each with its TMDB id.
 */
data class TmdbFindResponse(
    @Json(name = "movie_results") val movieResults: List<TmdbRecommendationResult>? = null,
    @Json(name = "tv_results") val tvResults: List<TmdbRecommendationResult>? = null
)
