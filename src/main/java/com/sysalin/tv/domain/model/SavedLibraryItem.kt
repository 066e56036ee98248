package com.sysalin.tv.domain.model

/**
 * A library entry as stored on the device (as JSON) and on the account. An id and a type,
 * compared ignoring case, name one item; addedAt 0 means not stamped yet.
 */
data class SavedLibraryItem(
    val id: String,
    val type: String,
    val name: String,
    val poster: String?,
    val posterShape: PosterShape?,
    val background: String?,
    val logo: String?,
    val description: String?,
    val releaseInfo: String?,
    val imdbRating: Float?,
    val genres: List<String>?,
    val addonBaseUrl: String?,
    val addedAt: Long = 0L,
)
