package app.home

import com.sysalin.tv.domain.model.MetaPreview

/**
 * One cell of the GRID home layout: the hero block, a catalog header, a poster, or the
 * "see all" tile that ends a catalog's posters.
 */
sealed class GridItem {
    data class Hero(val items: List<MetaPreview>) : GridItem()

    data class CatalogHeader(
        val catalogName: String,
        val catalogId: String,
        val addonBaseUrl: String,
        val addonId: String,
        val apiType: String,
    ) : GridItem()

    data class PosterItem(
        val metaPreview: MetaPreview,
        val addonBaseUrl: String,
        val catalogId: String,
        val catalogName: String,
    ) : GridItem()

    data class SeeAll(
        val catalogId: String,
        val addonId: String,
        val apiType: String,
    ) : GridItem()
}
