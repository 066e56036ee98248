/*
 * Declares the Retrofit calls made to Trakt: device-code sign-in, token refresh, playback
 * progress, watched history, watchlists, user lists and related titles. Sign-in starts with
 * getDeviceCode, and then getDeviceToken is polled until it stops answering 400; refreshToken
 * returns the same token DTO. Those three calls and getShowSeasons send no Authorization header,
 * and the two related-title calls send it only when it is non-null. Every other call requires it.
 * Each method returns a Retrofit Response, so a non-2xx status reaches the caller to check rather
 * than being thrown.
 */
package com.sysalin.tv.data.remote.api

import com.sysalin.tv.data.remote.dto.trakt.TraktCreateOrUpdateListRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktDeviceCodeRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktDeviceCodeResponseDto
import com.sysalin.tv.data.remote.dto.trakt.TraktDeviceTokenRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktHistoryRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktListDto
import com.sysalin.tv.data.remote.dto.trakt.TraktListItemDto
import com.sysalin.tv.data.remote.dto.trakt.TraktMovieDto
import com.sysalin.tv.data.remote.dto.trakt.TraktPlaybackItemDto
import com.sysalin.tv.data.remote.dto.trakt.TraktRefreshTokenRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktSeasonDto
import com.sysalin.tv.data.remote.dto.trakt.TraktShowDto
import com.sysalin.tv.data.remote.dto.trakt.TraktShowProgressDto
import com.sysalin.tv.data.remote.dto.trakt.TraktSyncItemsRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktTokenResponseDto
import com.sysalin.tv.data.remote.dto.trakt.TraktWatchedMovieDto
import com.sysalin.tv.data.remote.dto.trakt.TraktWatchedShowDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Trakt API v2. The API key and version headers come from TraktHeadersInterceptor; authorization is
 * the whole Authorization header value ("Bearer <access token>").
 */
interface TraktApi {
    /**
     * First step of device sign-in; it sends no Authorization header because no token exists yet.
     */
    @POST("oauth/device/code")
    suspend fun getDeviceCode(
        @Body body: TraktDeviceCodeRequestDto
    ): Response<TraktDeviceCodeResponseDto>

    /**
     * Answers 400 while the user has not yet entered the code and 429 when polled too fast.
     */
    @POST("oauth/device/token")
    suspend fun getDeviceToken(
        @Body body: TraktDeviceTokenRequestDto
    ): Response<TraktTokenResponseDto>

    /**
     * Returns the same TraktTokenResponseDto as getDeviceToken, so both results can be handled
     * alike; it sends no Authorization header.
     */
    @POST("oauth/token")
    suspend fun refreshToken(
        @Body body: TraktRefreshTokenRequestDto
    ): Response<TraktTokenResponseDto>

    /**
     * type is "movies" or "episodes"; startAt and endAt bound the paused_at dates.
     */
    @GET("sync/playback/{type}")
    suspend fun getPlayback(
        @Header("Authorization") authorization: String,
        @Path("type") type: String,
        @Query("start_at") startAt: String,
        @Query("end_at") endAt: String
    ): Response<List<TraktPlaybackItemDto>>

    /**
     * Deletes one playback entry by its numeric id; with a Unit body, only the status code shows
     * success.
     */
    @DELETE("sync/playback/{id}")
    suspend fun deletePlayback(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    ): Response<Unit>

    /**
     * A caller that omits extended sends full,images.
     */
    @GET("sync/watched/shows")
    suspend fun getWatchedShows(
        @Header("Authorization") authorization: String,
        @Query("extended") extended: String = "full,images"
    ): Response<List<TraktWatchedShowDto>>

    /**
     * id is sent as a plain path string, so both numeric ids and text ids fit; a token is
     * required.
     */
    @GET("shows/{id}/progress/watched")
    suspend fun getShowProgress(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<TraktShowProgressDto>

    /**
     * Sends no Authorization header; a caller that omits extended requests the episodes expansion.
     */
    @GET("shows/{id}/seasons")
    suspend fun getShowSeasons(
        @Path("id") id: String,
        @Query("extended") extended: String = "episodes"
    ): Response<List<TraktSeasonDto>>

    /**
     * type is "movies" or "shows".
     */
    @GET("sync/watchlist/{type}")
    suspend fun getWatchlist(
        @Header("Authorization") authorization: String,
        @Path("type") type: String,
        @Query("extended") extended: String = "full,images"
    ): Response<List<TraktListItemDto>>

    /**
     * Fetches the lists of the user named in the path; the token header is required.
     */
    @GET("users/{user}/lists")
    suspend fun getUserLists(
        @Header("Authorization") authorization: String,
        @Path("user") user: String
    ): Response<List<TraktListDto>>

    /**
     * Creates a list under user from the request body, and the reply carries the created list.
     */
    @POST("users/{user}/lists")
    suspend fun createUserList(
        @Header("Authorization") authorization: String,
        @Path("user") user: String,
        @Body body: TraktCreateOrUpdateListRequestDto
    ): Response<TraktListDto>

    /**
     * Uses the same request DTO as createUserList; the list is chosen by listId, which fills the
     * id path segment.
     */
    @PUT("users/{user}/lists/{id}")
    suspend fun updateUserList(
        @Header("Authorization") authorization: String,
        @Path("user") user: String,
        @Path("id") listId: String,
        @Body body: TraktCreateOrUpdateListRequestDto
    ): Response<TraktListDto>

    /**
     * Deletes a list by listId; with a Unit body, the status code alone tells whether it
     * succeeded.
     */
    @DELETE("users/{user}/lists/{id}")
    suspend fun deleteUserList(
        @Header("Authorization") authorization: String,
        @Path("user") user: String,
        @Path("id") listId: String
    ): Response<Unit>

    /**
     * A null authorization leaves the header out, so this call also works when signed out. limit
     * comes after a defaulted parameter, so a caller that keeps the default extended must pass
     * limit by name.
     */
    @GET("movies/{id}/related")
    suspend fun getMovieRelated(
        @Path("id") id: String,
        @Header("Authorization") authorization: String?,
        @Query("extended") extended: String = "full,images",
        @Query("limit") limit: Int
    ): Response<List<TraktMovieDto>>

    /**
     * Same shape as getMovieRelated but returns TraktShowDto; the same null-header and named-limit
     * rules apply.
     */
    @GET("shows/{id}/related")
    suspend fun getShowRelated(
        @Path("id") id: String,
        @Header("Authorization") authorization: String?,
        @Query("extended") extended: String = "full,images",
        @Query("limit") limit: Int
    ): Response<List<TraktShowDto>>

    /**
     * type is "movie" or "show"; id is the list's Trakt id or slug.
     */
    @GET("users/{user}/lists/{id}/items/{type}")
    suspend fun getListItems(
        @Header("Authorization") authorization: String,
        @Path("user") user: String,
        @Path("id") id: String,
        @Path("type") type: String,
        @Query("extended") extended: String = "full,images"
    ): Response<List<TraktListItemDto>>

    /**
     * Adds the items in the body to the watchlist of the token's user; the reply body is
     * discarded.
     */
    @POST("sync/watchlist")
    suspend fun addToWatchlist(
        @Header("Authorization") authorization: String,
        @Body body: TraktSyncItemsRequestDto
    ): Response<Unit>

    /**
     * Mirror of addToWatchlist that posts the same request DTO to the remove path.
     */
    @POST("sync/watchlist/remove")
    suspend fun removeFromWatchlist(
        @Header("Authorization") authorization: String,
        @Body body: TraktSyncItemsRequestDto
    ): Response<Unit>

    /** id is the list's Trakt id or slug. */
    @POST("users/{user}/lists/{id}/items")
    suspend fun addListItems(
        @Header("Authorization") authorization: String,
        @Path("user") user: String,
        @Path("id") id: String,
        @Body body: TraktSyncItemsRequestDto
    ): Response<Unit>

    /**
     * Mirror of addListItems, with the same path parameters and body type, posted to the remove
     * path.
     */
    @POST("users/{user}/lists/{id}/items/remove")
    suspend fun removeListItems(
        @Header("Authorization") authorization: String,
        @Path("user") user: String,
        @Path("id") id: String,
        @Body body: TraktSyncItemsRequestDto
    ): Response<Unit>

    /**
     * Posts watched entries built as a TraktHistoryRequestDto; success shows only in the status
     * code.
     */
    @POST("sync/history")
    suspend fun addToHistory(
        @Header("Authorization") authorization: String,
        @Body body: TraktHistoryRequestDto
    ): Response<Unit>

    /**
     * Unlike getWatchedShows, this call has no extended query, so no expansion parameter is sent.
     */
    @GET("sync/watched/movies")
    suspend fun getWatchedMovies(
        @Header("Authorization") authorization: String
    ): Response<List<TraktWatchedMovieDto>>
}
