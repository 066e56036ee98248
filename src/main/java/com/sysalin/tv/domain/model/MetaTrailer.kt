package com.sysalin.tv.domain.model

/** A trailer of a title; ytId is its YouTube id when it has one. */
data class MetaTrailer(
    val source: String? = null,
    val type: String? = null,
    val name: String? = null,
    val ytId: String? = null,
    val lang: String? = null,
)
