package app.rows

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/**
 * The key of the preview at [index] of [row], as the row's per-card states (focus requesters,
 * the focused card) are kept under: the row's addonId_apiType_catalogId, then the preview's id
 * and its index, so a preview listed twice gets two keys.
 */
fun catalogItemKey(row: CatalogRow, index: Int, item: MetaPreview): String =
    "${row.addonId}_${row.apiType}_${row.catalogId}:${item.id}:$index"
