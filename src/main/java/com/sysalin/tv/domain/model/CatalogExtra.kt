package com.sysalin.tv.domain.model

/** An extra a catalog takes (such as "genre", "search" or "skip"), with its allowed options. */
data class CatalogExtra(
    val name: String,
    val isRequired: Boolean,
    val options: List<String>?,
)
