package com.sysalin.tv.domain.model

/** What adding a title to the library, or removing it, needs to know about the title. */
data class LibraryEntryInput(
    val id: String,
    val type: String,
    val name: String,
    val poster: String?,
    val posterShape: PosterShape,
    val background: String?,
    val logo: String?,
    val description: String?,
    val releaseInfo: String?,
    val imdbRating: Float?,
    val genres: List<String>,
    val addonBaseUrl: String?,
)
