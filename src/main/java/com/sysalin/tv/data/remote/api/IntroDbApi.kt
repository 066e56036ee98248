package com.sysalin.tv.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IntroDbApi {
    /**
     * Segments of one episode, looked up by the show's IMDb id.
     */
    @GET("segments")
    suspend fun getSegments(
        @Query("imdb_id") imdbId: String,
        @Query("season") season: Int,
        @Query("episode") episode: Int
    ): Response<IntroDbSegmentsResponse>
}
