package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One comment on a title; spoiler marks a comment that gives the plot away.
 */
@JsonClass(generateAdapter = true)
data class TraktCommentDto(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "spoiler") val spoiler: Boolean? = null,
    @Json(name = "review") val review: Boolean? = null,
    @Json(name = "user") val user: TraktCommentUserDto? = null
)

/**
 * The author of a comment.
 */
@JsonClass(generateAdapter = true)
data class TraktCommentUserDto(
    @Json(name = "username") val username: String? = null
)
