/*
 * Supplies per-item values for a catalog row's lazy list: variant 0 yields its content type, any
 * other variant a key.
 */
package app.ui.content

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

class ResetHomeLayoutEvent(
    private val row: CatalogRow,
    private val variant: Int,
) : (Int, MetaPreview) -> Any {

    /**
     * For a catalogId of top, item id 12 and rowIndex 3 the key is top_12_3, so the same item in
     * different rows gets different keys.
     */
    override fun invoke(rowIndex: Int, item: MetaPreview): Any = when (variant) {
        0 -> catalogItemContentType(row, rowIndex, item)
        else -> "${row.catalogId}_${item.id}_$rowIndex"
    }
}
