/*
 * One entry of an MDBList rating response: an id and its rating, either of which may be absent.
 */
package com.sysalin.tv.data.remote.dto.mdblist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MDBListRatingDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "rating") val rating: Double? = null
)
