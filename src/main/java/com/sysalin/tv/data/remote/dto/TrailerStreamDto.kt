package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of a meta's trailerStreams list; only entries with a ytId are used.
 */
@JsonClass(generateAdapter = true)
data class TrailerStreamDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "ytId") val ytId: String? = null
)
