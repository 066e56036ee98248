package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One episode or video of a meta. Channel-style metas carry their streams here.
 */
@JsonClass(generateAdapter = true)
data class MetaVideoDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "released") val released: String? = null,
    @Json(name = "thumbnail") val thumbnail: String? = null,
    @Json(name = "season") val season: Int? = null,
    @Json(name = "episode") val episode: Int? = null,
    @Json(name = "overview") val overview: String? = null,
    @Json(name = "streams") val streams: List<StreamDto>? = null
)
