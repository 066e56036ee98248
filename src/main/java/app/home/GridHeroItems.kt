package app.home

import com.sysalin.tv.domain.model.MetaPreview

/** The grid with its hero cell showing [heroItems]; every other cell stays as it is. */
internal fun HomeViewModel.rebuildGridItems(gridItems: List<GridItem>, heroItems: List<MetaPreview>): List<GridItem> =
    gridItems.map { if (it is GridItem.Hero) GridItem.Hero(heroItems) else it }
