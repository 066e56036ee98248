package app.release

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import java.time.LocalDate

/**
 * The release-date filter as the home and discover code calls it, with the row or item passed
 * first.
 */
object ReleaseDateFilter {
    fun filterUnreleased(row: CatalogRow, today: LocalDate): CatalogRow = row.filterUnreleased(today)

    fun isReleasedAfter(item: MetaPreview, today: LocalDate): Boolean = item.isReleasedAfter(today)
}
