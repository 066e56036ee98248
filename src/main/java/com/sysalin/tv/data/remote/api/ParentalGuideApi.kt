/*
 * Retrofit calls for a ParentalGuideResponse, either by movie id or by id, season and episode.
 * Returning Response leaves HTTP error statuses to the caller instead of throwing.
 */
package com.sysalin.tv.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ParentalGuideApi {
    @GET("movie/{imdbId}")
    suspend fun getMovieGuide(
        @Path("imdbId") imdbId: String
    ): Response<ParentalGuideResponse>

    @GET("tv/{imdbId}/{season}/{episode}")
    suspend fun getTVGuide(
        @Path("imdbId") imdbId: String,
        @Path("season") season: Int,
        @Path("episode") episode: Int
    ): Response<ParentalGuideResponse>
}
