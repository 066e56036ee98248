package com.sysalin.tv.domain.model

/** An installed plugin repository; a blank name is shown as its URL. */
data class PluginRepository(
    val id: String,
    val name: String,
    val url: String,
    val description: String?,
)
