package app.ui.content

import com.sysalin.tv.domain.model.CatalogRow

/**
 * The lazy key of a catalog row's item at an index (CatalogRowContent): [RowKeys.build], the
 * key CatalogRowItem also files the item's focus requester under. Kind 0 is the only one built.
 */
class CatalogItemKey(private val row: CatalogRow, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = CatalogRowComponents.itemKey(row, index, row.items[index])
}
