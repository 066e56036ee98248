package com.sysalin.tv.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend trailer resolver, used when in-app extraction fails.
 */
interface TrailerApi {
    @GET("trailer")
    suspend fun getTrailer(
        @Query("videoId") videoId: String,
        @Query("title") title: String?,
        @Query("year") year: String?
    ): Response<TrailerResponse>
}
