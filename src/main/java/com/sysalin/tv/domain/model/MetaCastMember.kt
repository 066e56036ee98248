package com.sysalin.tv.domain.model

/** A cast or crew member of a title; character holds the role ("Director", "Writer" and so on). */
data class MetaCastMember(
    val name: String,
    val character: String?,
    val photo: String?,
    val tmdbId: Int?,
)
