package com.sysalin.tv.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AniSkipApi {
    /**
     * Skip times of one episode by MyAnimeList id. types takes op, ed, mixed-op, mixed-ed and
     * recap; episodeLength 0 accepts every submission.
     */
    @GET("v2/skip-times/{malId}/{episode}")
    suspend fun getSkipTimes(
        @Path("malId") malId: Int,
        @Path("episode") episode: Int,
        @Query("types[]") types: List<String>,
        @Query("episodeLength") episodeLength: Double = 0.0
    ): Response<AniSkipResponse>
}
