package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The collection (franchise) a movie belongs to.
 */
@JsonClass(generateAdapter = true)
data class TmdbCollectionRef(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null
)
