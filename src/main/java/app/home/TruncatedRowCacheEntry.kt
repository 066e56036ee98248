/*
 * Pairs a source catalog row with its truncated form, compared by value.
 */
package app.home

import com.sysalin.tv.domain.model.CatalogRow

data class TruncatedRowCacheEntry(
    val sourceRow: CatalogRow,
    val truncatedRow: CatalogRow
)
