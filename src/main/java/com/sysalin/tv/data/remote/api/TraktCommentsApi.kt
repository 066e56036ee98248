package com.sysalin.tv.data.remote.api

import com.sysalin.tv.data.remote.dto.trakt.TraktCommentDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Trakt API v2 comments of a title, which need no sign-in. The page count comes in the
 * X-Pagination-Page-Count header.
 */
interface TraktCommentsApi {
    /** type is "movies" or "shows"; id a Trakt id, slug or IMDb id. */
    @GET("{type}/{id}/comments/{sort}")
    suspend fun getComments(
        @Path("type") type: String,
        @Path("id") id: String,
        @Path("sort") sort: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<List<TraktCommentDto>>
}
