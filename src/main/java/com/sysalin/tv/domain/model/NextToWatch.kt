package com.sysalin.tv.domain.model

/** What the detail screen's play button plays next, with the label it shows. */
data class NextToWatch(
    val videoId: String,
    val season: Int?,
    val episode: Int?,
    val isResume: Boolean,
    val displayText: String,
)
