/*
 * Groups a title's TMDB images by kind; each list stays null, not empty, when its key is missing.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbImagesResponse(
    @Json(name = "backdrops") val backdrops: List<TmdbImage>? = null,
    @Json(name = "logos") val logos: List<TmdbImage>? = null,
    @Json(name = "posters") val posters: List<TmdbImage>? = null
)
