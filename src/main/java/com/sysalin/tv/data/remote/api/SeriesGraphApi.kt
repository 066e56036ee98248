/*
 * Retrofit endpoint that returns a show's season ratings by tmdbId, wrapped in Response so HTTP
 * errors arrive as values.
 */
package com.sysalin.tv.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface SeriesGraphApi {
    @GET("api/shows/{tmdbId}/season-ratings")
    suspend fun getSeasonRatings(@Path("tmdbId") tmdbId: Int): Response<List<SeriesGraphSeasonRatingsDto>>
}
