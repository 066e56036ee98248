package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The meta object of a meta response. id and type are required; the lists stay null when absent.
 */
@JsonClass(generateAdapter = true)
data class MetaDto(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "poster") val poster: String? = null,
    @Json(name = "posterShape") val posterShape: String? = null,
    @Json(name = "background") val background: String? = null,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "releaseInfo") val releaseInfo: String? = null,
    @Json(name = "imdbRating") val imdbRating: String? = null,
    @Json(name = "genres") val genres: List<String>? = null,
    @Json(name = "runtime") val runtime: String? = null,
    @Json(name = "released") val released: String? = null,
    @Json(name = "videos") val videos: List<MetaVideoDto>? = null,
    @Json(name = "trailers") val trailers: List<MetaTrailerDto>? = null,
    @Json(name = "trailerStreams") val trailerStreams: List<TrailerStreamDto>? = null,
    @Json(name = "app_extras") val appExtras: AppExtrasDto? = null,
    @Json(name = "imdb_id") val imdbId: String? = null
)
