package com.sysalin.tv.domain.model

/** An installed addon: its manifest and the base URL it is reached at. */
data class Addon(
    val id: String,
    val name: String,
    val displayName: String,
    val description: String?,
    val logo: String?,
    val baseUrl: String,
    val catalogs: List<CatalogDescriptor>,
    val resources: List<AddonResource>,
)
