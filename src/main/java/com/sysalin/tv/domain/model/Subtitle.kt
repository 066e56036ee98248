package com.sysalin.tv.domain.model

/** A subtitle track an addon offers for a video. */
data class Subtitle(
    val id: String,
    val url: String,
    val lang: String,
    val addonName: String,
    val addonLogo: String?,
)
