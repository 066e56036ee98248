package com.sysalin.tv.domain.model

/** One catalog of one addon as loaded so far: its previews and how to page on. */
data class CatalogRow(
    val addonId: String,
    val addonName: String,
    val addonBaseUrl: String,
    val catalogId: String,
    val catalogName: String,
    val type: ContentType,
    val rawType: String?,
    val items: List<MetaPreview>,
    val isLoading: Boolean = false,
    val hasMore: Boolean = false,
    val currentPage: Int = 0,
    val supportsSkip: Boolean = false,
    val skipStep: Int = 100,
) {
    /** The catalog type as the addon spells it; it keys rows as addonId_apiType_catalogId. */
    val apiType: String
        get() = rawType ?: type.toApiString()
}
