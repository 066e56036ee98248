package com.sysalin.tv.data.remote.dto.mdblist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One rating per requested id; ids without a rating are left out or carry a null rating.
 */
@JsonClass(generateAdapter = true)
data class MDBListRatingResponseDto(
    @Json(name = "ratings") val ratings: List<MDBListRatingDto>? = null
)
