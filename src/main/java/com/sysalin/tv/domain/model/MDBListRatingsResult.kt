package com.sysalin.tv.domain.model

/** The result of one MDBList ratings request: the ratings, or null when MDBList has none. */
data class MDBListRatingsResult(
    val ratings: MDBListRatings?,
)
