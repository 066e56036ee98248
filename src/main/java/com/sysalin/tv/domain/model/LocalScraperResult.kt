package com.sysalin.tv.domain.model

/** One stream found by a local scraper plugin. */
data class LocalScraperResult(
    val title: String,
    val name: String?,
    val url: String,
    val quality: String?,
    val size: String?,
    val language: String?,
    val headers: Map<String, String>?,
    val infoHash: String?,
)
