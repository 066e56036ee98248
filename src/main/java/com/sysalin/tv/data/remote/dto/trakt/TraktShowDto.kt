package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A show with extended=full,images. first_aired plays the part of a movie's released.
 */
@JsonClass(generateAdapter = true)
data class TraktShowDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "year") val year: Int? = null,
    @Json(name = "ids") val ids: TraktIdsDto? = null,
    @Json(name = "overview") val overview: String? = null,
    @Json(name = "first_aired") val firstAired: String? = null,
    @Json(name = "runtime") val runtime: Int? = null,
    @Json(name = "rating") val rating: Double? = null,
    @Json(name = "genres") val genres: List<String>? = null,
    @Json(name = "certification") val certification: String? = null,
    @Json(name = "languages") val languages: List<String>? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "tagline") val tagline: String? = null,
    @Json(name = "images") val images: TraktImagesDto? = null
)
