package com.sysalin.tv.domain.model

/** A local scraper plugin from an installed plugin repository. */
data class ScraperInfo(
    val id: String,
    val name: String,
    val enabled: Boolean,
)
