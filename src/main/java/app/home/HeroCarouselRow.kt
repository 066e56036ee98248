/*
 * Immutable value describing one carousel row: its items, catalog identifiers, and paging and
 * loading flags, compared by value.
 */
package app.home

data class HeroCarouselRow(
    @JvmField val key: String,
    val title: String,
    val globalRowIndex: Int,
    @JvmField val items: List<ModernCarouselItem>,
    val catalogId: String?,
    val addonId: String?,
    val apiType: String?,
    val supportsSkip: Boolean,
    @JvmField val hasMore: Boolean,
    @JvmField val isLoading: Boolean
)
