package com.sysalin.tv.data.remote.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The AnimeSkip GraphQL endpoint. Every request needs the user's client id.
 */
interface AnimeSkipApi {
    /**
     * A rejected client id answers with an error status or without data.
     */
    @POST("graphql")
    suspend fun query(
        @Header("X-Client-ID") clientId: String,
        @Body request: AnimeSkipRequest
    ): Response<AnimeSkipResponse>
}
