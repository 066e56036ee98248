/*
 * Bundles the four row and item lists produced by one catalog update.
 */
package app.home

import com.sysalin.tv.domain.model.CatalogRow

data class CatalogUpdateResult(
    @JvmField val displayRows: List<CatalogRow>,
    @JvmField val heroItems: List<Any?>,
    @JvmField val gridItems: List<Any?>,
    @JvmField val fullRows: List<CatalogRow>
)
