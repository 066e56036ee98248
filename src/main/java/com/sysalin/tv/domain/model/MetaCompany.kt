package com.sysalin.tv.domain.model

/** A production company or network of a title, with its TMDB id when known. */
data class MetaCompany(
    val name: String,
    val logo: String?,
    val tmdbId: Int?,
)
