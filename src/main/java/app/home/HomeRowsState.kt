package app.home

import com.sysalin.tv.domain.model.CatalogRow

/**
 * The rows the home screen shows, with the lookups that find a row or item by key.
 */
data class HomeRowsState(
    val rows: List<CatalogRow>,
    val index: HomeRowsIndex
)

/**
 * Lookups over the home rows: row position, row, item position and item by key, the keys of
 * rows that load more, and the keys of rows already loaded.
 */
data class HomeRowsIndex(
    val rowIndexByKey: Map<String, Int>,
    val rowByKey: Map<String, CatalogRow>,
    val itemIndexByKey: Map<String, Int>,
    val itemRowByKey: Map<String, String>,
    val rowItemCountByKey: Map<String, Int>,
    val pagedRowKeys: Set<String>,
    val rowPageByKey: Map<String, Int>,
    val loadedRowKeys: Set<String>
)
