package com.sysalin.tv.domain.model

/** A title or episode marked watched, with when it was watched. */
data class WatchedItem(
    val contentId: String,
    val contentType: String,
    val title: String,
    val season: Int?,
    val episode: Int?,
    val watchedAt: Long,
    val isRewatch: Boolean = false,
)
