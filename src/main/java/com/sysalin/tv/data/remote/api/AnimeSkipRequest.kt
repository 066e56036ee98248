package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A GraphQL request body; the values are written into query.
 */
@JsonClass(generateAdapter = true)
data class AnimeSkipRequest(
    @Json(name = "query") val query: String
)
