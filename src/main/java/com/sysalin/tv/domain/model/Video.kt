package com.sysalin.tv.domain.model

/** One video of a title: an episode of a series, or the single video of a movie. */
data class Video(
    val id: String,
    val title: String?,
    val released: String?,
    val thumbnail: String?,
    val season: Int?,
    val episode: Int?,
    val overview: String?,
    val available: Boolean? = null,
)
