/*
 * Retrofit endpoints for MDBList; each call sends the API key as the apikey query parameter.
 */
package com.sysalin.tv.data.remote.api

import com.sysalin.tv.data.remote.dto.mdblist.MDBListRatingRequestDto
import com.sysalin.tv.data.remote.dto.mdblist.MDBListRatingResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MDBListApi {
    /**
     * The body is read as Unit, so callers learn only the HTTP status and headers.
     */
    @GET("user")
    suspend fun getUser(
        @Query("apikey") apiKey: String
    ): Response<Unit>

    /**
     * mediaType and ratingType become path segments, and the request object is serialized as the
     * POST body.
     */
    @POST("rating/{mediaType}/{ratingType}")
    suspend fun getRating(
        @Path("mediaType") mediaType: String,
        @Path("ratingType") ratingType: String,
        @Query("apikey") apiKey: String,
        @Body body: MDBListRatingRequestDto
    ): Response<MDBListRatingResponseDto>
}
