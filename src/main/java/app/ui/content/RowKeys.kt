package app.ui.content

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/** Keys of a catalog row's items, as the row's lazy list keys them (ResetHomeLayoutEvent). */
object RowKeys {
    /** The catalog id, the item id and the item's index in the row, joined by underscores. */
    fun build(row: CatalogRow, index: Int, item: MetaPreview): String = "${row.catalogId}_${item.id}_$index"
}
