package com.sysalin.tv.domain.model

/** The ratings MDBList gives for a title, one per source; a missing source is null. */
data class MDBListRatings(
    val trakt: Double?,
    val imdb: Double?,
    val tmdb: Double?,
    val letterboxd: Double?,
    val tomatoes: Double?,
    val audience: Double?,
    val metacritic: Double?,
) {
    /** True when no source has a rating. */
    fun isEmpty(): Boolean =
        trakt == null && imdb == null && tmdb == null && letterboxd == null &&
            tomatoes == null && audience == null && metacritic == null
}
