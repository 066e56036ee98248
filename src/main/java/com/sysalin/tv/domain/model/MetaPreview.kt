package com.sysalin.tv.domain.model

/**
 * A title as catalogs list it: what a poster card and the hero need. rawType, when set, is the
 * type as the source spelt it. backdropUrl is the wide image an expanded card shows (the poster
 * when null); landscapePoster is a wide poster image where the source has one.
 */
data class MetaPreview(
    val id: String,
    val type: ContentType,
    val rawType: String? = null,
    val name: String,
    val poster: String?,
    val posterShape: PosterShape,
    val background: String?,
    val logo: String?,
    val description: String?,
    val releaseInfo: String?,
    val imdbRating: Float?,
    val genres: List<String>,
    val runtime: String? = null,
    val tagline: String? = null,
    val ageRating: String? = null,
    val language: String? = null,
    val released: String? = null,
    val country: String? = null,
    val imdbId: String? = null,
    val slug: String? = null,
    val backdropUrl: String? = null,
    val landscapePoster: String? = null,
    val status: String? = null,
) {
    /** The type as the source spells it, for addon requests and item keys. */
    val apiType: String
        get() = rawType ?: type.toApiString()

    /** First choice for the hero from the hero catalogs: a backdrop to fill it. */
    val isHeroCatalog: Boolean
        get() = !background.isNullOrBlank()

    /** Second choice from the hero catalogs: any image, the poster standing in for the backdrop. */
    val isNexusCatalog: Boolean
        get() = !background.isNullOrBlank() || !poster.isNullOrBlank()

    /** Last choice, from every catalog when the hero catalogs give nothing: a backdrop. */
    val isNoexusCatalog: Boolean
        get() = !background.isNullOrBlank()
}
