package app.home

import app.release.ReleaseDateFilter
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.MetaPreview
import java.time.LocalDate

/**
 * Builds display rows, hero items, and grid items from catalog data.
 * Truncated rows are cached in the view model's catalog positions.
 */
class HomeStateBuilder(
    private val rowIds: List<String>,
    private val useDates: Boolean,
    private val filterKeys: List<String>,
    private val repository: HomeViewModel,
    private val layout: HomeLayout,
    private val fallbackGrid: List<GridItem>,
    private val rowsById: Map<String, CatalogRow>,
    private val showContinueWatching: Boolean,
) {
    /**
     * Reconstructs display rows from raw catalog data.
     */
    fun build(): CatalogUpdateResult {
        // Follows rowIds order. Ids with no entry in rowsById are dropped without error.
        val rawRows = rowIds.mapNotNull(rowsById::get)

        var processedRows = if (useDates) {
            // Today's date is read once, so every row is filtered against the same date.
            val today = LocalDate.now()
            rawRows.map { row -> ReleaseDateFilter.filterUnreleased(row, today) }
        } else rawRows

        val filterKeySet = filterKeys.toSet()
        // The key format is addonId_apiType_catalogId. With no filter keys, rows is empty, so only
        // the noexus pass over processedRows can supply hero items.
        var rows = if (filterKeySet.isNotEmpty()) {
            processedRows.filter { row ->
                filterKeySet.contains("${row.addonId}_${row.apiType}_${row.catalogId}")
            }
        } else emptyList()

        var heroItems: List<MetaPreview> = emptyList()

        // This is an unchecked cast. A null or non-List lastEvent throws here.
        val excludedHeroIds = repository.lastEvent as List<String>
        val nexusRows = repository.catalogPositions

        val hero =
            buildRows(
                rows = rows,
                selector = { it.isHeroCatalog },
                excludedIds = excludedHeroIds,
            )

        val nexus =
            buildRows(
                rows = rows,
                selector = { it.isNexusCatalog },
                excludedIds = excludedHeroIds,
            )

        val noexus =
            buildRows(
                rows = processedRows,
                selector = { it.isNoexusCatalog },
                excludedIds = excludedHeroIds,
            )

        // Priority is hero, then nexus, then noexus. If all three are empty, heroItems stays
        // empty.
        if (hero.isNotEmpty()) {
            heroItems = hero
        } else if (nexus.isNotEmpty()) {
            heroItems = nexus
        } else if (noexus.isNotEmpty()) {
            heroItems = noexus
        }

        // Truncate rows with more than 25 items unless the modern layout can skip through them
        val displayRows = processedRows.map { row ->
            val key = "${row.addonId}_${row.apiType}_${row.catalogId}"
            val modernSkipAvailable = layout == HomeLayout.MODERN && row.supportsSkip
            if (row.items.size > 25 && !modernSkipAvailable) {
                val cached = nexusRows[key]
                // The cache is reused only for the identical row instance. An equal but newly
                // built row is truncated again and replaces the entry.
                if (cached != null && cached.sourceRow === row) {
                    cached.truncatedRow
                } else {
                    val truncated = row.copy(items = row.items.take(25))
                    nexusRows[key] = TruncatedRowCacheEntry(row, truncated)
                    truncated
                }
            } else {
                // Rows that are no longer truncated drop their entry, so the cache holds only rows
                // currently cut to 25.
                nexusRows.remove(key)
                row
            }
        }

        val gridItems = if (layout == HomeLayout.GRID) {
            val currentPosterWidth = repository.mutableHomeState.value.posterCardWidthDp
            // Any poster width not listed uses 6 columns.
            val columns = when (currentPosterWidth) {
                104 -> 7
                112 -> 6; 120 -> 6; 126 -> 6
                134 -> 5; 140 -> 5
                else -> 6
            }
            val rowsPerCatalog = if (currentPosterWidth > 104) 3 else 2
            val itemsPerCatalog = columns * rowsPerCatalog
            // Example: width 120 gives 6 × 3 = 18 cells. A row needs at least 20 items to get
            // see-all, and then shows 17 posters plus SeeAll. Rows with 18 or 19 items show 18
            // posters and no see-all.
            val seeAllThreshold = itemsPerCatalog + 2
            val itemsBeforeSeeAll = itemsPerCatalog - 1

            val gridList = mutableListOf<GridItem>()

            // Hero at top (if Continue Watching enabled)
            if (showContinueWatching && heroItems.isNotEmpty()) {
                // The hero block appears only when Continue Watching is enabled.
                gridList.add(GridItem.Hero(heroItems))
            }

            // Header and posters for every non-empty catalog
            displayRows.filter { it.items.isNotEmpty() }.forEach { row ->
                gridList.add(
                    GridItem.CatalogHeader(
                        catalogName = row.catalogName,
                        catalogId = row.catalogId,
                        addonBaseUrl = row.addonBaseUrl,
                        addonId = row.addonId,
                        apiType = row.apiType,
                    ),
                )

                val hasEnoughForSeeAll = row.items.size >= seeAllThreshold
                val displayItems = if (hasEnoughForSeeAll) {
                    row.items.take(itemsBeforeSeeAll)
                } else {
                    row.items.take(itemsPerCatalog)
                }

                // Add the visible poster items for this catalog
                displayItems.forEach { item ->
                    gridList.add(
                        GridItem.PosterItem(
                            metaPreview = item,
                            addonBaseUrl = row.addonBaseUrl,
                            catalogId = row.catalogId,
                            catalogName = row.catalogName,
                        ),
                    )
                }

                // Add see-all after last visible poster
                if (hasEnoughForSeeAll) {
                    gridList.add(
                        GridItem.SeeAll(
                            catalogId = row.catalogId,
                            addonId = row.addonId,
                            apiType = row.apiType,
                        ),
                    )
                }
            }

            gridList.toList()
        } else {
            // Non-grid layouts reuse the given grid unchanged.
            fallbackGrid
        }

        return CatalogUpdateResult(
            displayRows = displayRows,
            heroItems = heroItems,
            gridItems = gridItems,
            fullRows = processedRows,
        )
    }

    companion object {
        /**
         * Selects up to a fixed number (7) of items spread across the given rows.
         *
         * 1. Each row gets 7 ÷ number of rows items; the first rows share the remainder
         * 2. Only items accepted by [selector] are eligible
         * 3. Items listed in [excludedIds] come first, in that list's order
         * 4. The remaining eligible items follow, ordered by their position in the row
         */
        private fun buildRows(
            rows: List<CatalogRow>,
            selector: (MetaPreview) -> Boolean,
            excludedIds: List<String>,
        ): ArrayList<MetaPreview> {
            val totalItems = 7
            // The floor of 1 avoids division by zero. With no rows the loop never runs and the
            // result is empty.
            val rowCount = rows.size.coerceAtLeast(1)

            // Base quota per row
            val baseQuota = totalItems / rowCount // 7 / 1 = 7, 7 / 2 = 3, 7 / 3 = 2

            // Remainder gets distributed to first rows
            val remainder = totalItems % rowCount

            val result = ArrayList<MetaPreview>()

            // Step 1: Determine row order
            val sortedRows = rows

            // Step 2: Select items from each row
            sortedRows.forEachIndexed { index, row ->
                // Calculate quota for this specific row
                val quota = baseQuota + if (index < remainder) 1 else 0

                // Listed IDs that occur in this row, in list order
                val lastWatchedOrder = excludedIds.filter { id -> row.items.any { it.id == id } }

                // Build dictionary of available filtered items
                val eligibleItemsDict = row.items
                    .filter(selector)
                    .associateBy { it.id }

                // Listed ids that fail the selector are skipped. associateBy keeps the last item
                // for a repeated id.
                val ordered = ArrayList<MetaPreview>()

                // Insert listed items first
                lastWatchedOrder.forEach { id ->
                    eligibleItemsDict[id]?.let { ordered.add(it) }
                }

                // Append the rest of the eligible items
                val rowPosition = { item: MetaPreview -> row.items.indexOf(item) }
                // The position is the first index equal to the item, so rows keep their original
                // relative order.
                val remainingItems = eligibleItemsDict.values
                    .filter { it.id !in lastWatchedOrder }
                    .sortedWith(compareBy(rowPosition))

                ordered.addAll(remainingItems)

                // A quota a row cannot fill is not passed on to other rows, so the result may hold
                // fewer than 7 items.
                val selected = ordered.take(quota)

                result.addAll(selected)
            }

            return result
        }
    }
}
