/*
 * Retrofit turns each suspend method into a GET whose path template is filled from its @Path
 * argument and resolved against the Retrofit instance's base URL, with every @Query argument
 * appended. Callers pass the key and, where asked, the language on every call, so nothing is held
 * between calls. Each method returns a Response wrapper, so an HTTP error status comes back as an
 * unsuccessful Response rather than an exception, and the body must be checked before use. Movie
 * and TV variants mostly mirror each other and share response types.
 */
package com.sysalin.tv.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * TMDB API v3. Every call carries the API key as the api_key query parameter.
 */
interface TmdbApi {
    /**
     * Example: id 550 and language "en-US" give movie/550 with api_key and language=en-US in the
     * query.
     */
    @GET("movie/{id}")
    suspend fun getMovieDetails(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbMovieDetails>

    /**
     * Same shape as getMovieDetails but under tv/ and decoded into TmdbTvDetails, so the caller
     * must choose by the id's media type.
     */
    @GET("tv/{id}")
    suspend fun getTvDetails(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbTvDetails>

    /**
     * Movie and TV credits decode into the same TmdbCreditsResponse, so one parser serves both.
     */
    @GET("movie/{id}/credits")
    suspend fun getMovieCredits(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbCreditsResponse>

    /**
     * Like getMovieCredits, with the id placed under tv/.
     */
    @GET("tv/{id}/credits")
    suspend fun getTvCredits(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbCreditsResponse>

    /**
     * language is the preferred image language; images without text ("null") are included too.
     */
    @GET("movie/{id}/images")
    suspend fun getMovieImages(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
        @Query("include_image_language") includeImageLanguage: String = "$language,en,null"
    ): Response<TmdbImagesResponse>

    /**
     * The default include_image_language is built from language, so "de-DE" sends "de-DE,en,null";
     * a caller may pass its own list instead.
     */
    @GET("tv/{id}/images")
    suspend fun getTvImages(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
        @Query("include_image_language") includeImageLanguage: String = "$language,en,null"
    ): Response<TmdbImagesResponse>

    /**
     * Takes no language; only the id and key go out.
     */
    @GET("tv/{id}/content_ratings")
    suspend fun getTvContentRatings(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String
    ): Response<TmdbContentRatingsResponse>

    /**
     * Like getTvContentRatings, this sends no language parameter.
     */
    @GET("movie/{id}/release_dates")
    suspend fun getMovieReleaseDates(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String
    ): Response<TmdbMovieReleaseDatesResponse>

    /**
     * Movie and TV videos share TmdbVideosResponse.
     */
    @GET("movie/{id}/videos")
    suspend fun getMovieVideos(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbVideosResponse>

    /**
     * Same query as getMovieVideos under the tv/ path.
     */
    @GET("tv/{id}/videos")
    suspend fun getTvVideos(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbVideosResponse>

    /**
     * Recommendations for one movie, decoded into the type shared with the TV variant.
     */
    @GET("movie/{id}/recommendations")
    suspend fun getMovieRecommendations(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbRecommendationsResponse>

    /**
     * Same request as getMovieRecommendations under tv/.
     */
    @GET("tv/{id}/recommendations")
    suspend fun getTvRecommendations(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbRecommendationsResponse>

    /**
     * A collection is addressed by its own numeric id, not a movie id.
     */
    @GET("collection/{id}")
    suspend fun getCollection(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbCollectionResponse>

    /**
     * Details of one person; the credits come from getPersonCombinedCredits.
     */
    @GET("person/{id}")
    suspend fun getPersonDetails(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbPersonDetails>

    /**
     * One request covering the person's credits across media, decoded into
     * TmdbPersonCombinedCredits.
     */
    @GET("person/{id}/combined_credits")
    suspend fun getPersonCombinedCredits(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String,
        @Query("language") language: String
    ): Response<TmdbPersonCombinedCredits>

    /**
     * Companies and networks both decode into TmdbCompany and send no language.
     */
    @GET("company/{id}")
    suspend fun getCompanyDetails(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String
    ): Response<TmdbCompany>

    /**
     * Same response type as getCompanyDetails, but the id is looked up under network/.
     */
    @GET("network/{id}")
    suspend fun getNetworkDetails(
        @Path("id") id: Int,
        @Query("api_key") apiKey: String
    ): Response<TmdbCompany>

    /** The TMDB titles of an outside id (externalSource "imdb_id"). */
    @GET("find/{id}")
    suspend fun findByExternalId(
        @Path("id") id: String,
        @Query("api_key") apiKey: String,
        @Query("external_source") externalSource: String
    ): Response<TmdbFindResponse>

    /**
     * mediaType is "movie" or "tv"; companies and networks are comma-separated TMDB ids (null
     * leaves the filter out), sortBy is TMDB's sort_by ("popularity.desc", ...).
     */
    @GET("discover/{mediaType}")
    suspend fun discover(
        @Path("mediaType") mediaType: String,
        @Query("api_key") apiKey: String,
        @Query("language") language: String,
        @Query("with_companies") companies: String?,
        @Query("with_networks") networks: String?,
        @Query("sort_by") sortBy: String,
        @Query("page") page: Int
    ): Response<TmdbDiscoverResponse>
}
