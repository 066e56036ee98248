package com.sysalin.tv.domain.model

/** A resource an addon serves ("catalog", "meta", "stream", "subtitles"); no types means all. */
data class AddonResource(
    val name: String,
    val types: List<String>,
)
