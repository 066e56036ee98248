package com.sysalin.tv.domain.model

/** The streams one addon (or local scraper) found for a video. */
data class AddonStreams(
    val addonName: String,
    val addonLogo: String?,
    val streams: List<Stream>,
)
