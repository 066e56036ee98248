package app.ui.content

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/**
 * The lazy-list content type of a catalog row's item: every title card shares "content_card" (as
 * ContentTypeProvider gives a list of previews), so cards of any row reuse each other's slots.
 */
internal fun catalogItemContentType(row: CatalogRow, rowIndex: Int, item: MetaPreview): Any = "content_card"
