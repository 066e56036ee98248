package com.sysalin.tv.domain.model

/** One playable source of a video, from an addon or a local scraper (addonName names which). */
data class Stream(
    val name: String?,
    val title: String?,
    val description: String?,
    val url: String?,
    val ytId: String?,
    val infoHash: String?,
    val fileIdx: Int?,
    val externalUrl: String?,
    val behaviorHints: StreamBehaviorHints?,
    val addonName: String,
    val addonLogo: String?,
) {
    /** The name, else the title, else the addon's name. */
    fun getDisplayName(): String = name ?: title ?: addonName

    /** The description, else the title. */
    fun getDisplayDescription(): String? = description ?: title

    fun isTorrent(): Boolean = infoHash != null

    fun isYouTube(): Boolean = ytId != null

    fun isExternal(): Boolean = externalUrl != null
}
