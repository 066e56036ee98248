package com.sysalin.tv.domain.model

/**
 * Hints an addon gives with a stream: the headers its requests need, the binge group that picks
 * the next episode's stream, and the video's hash, size and file name for subtitle lookups.
 */
data class StreamBehaviorHints(
    val countryWhitelist: List<String>?,
    val notWebReady: Boolean?,
    val bingeGroup: String?,
    val proxyHeaders: ProxyHeaders?,
    val videoHash: String? = null,
    val videoSize: Long? = null,
    val filename: String? = null,
)
