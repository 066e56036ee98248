/*
 * Data class holding a MetaPreview, a ModernCarouselItem and two Boolean display flags; equality
 * covers all four.
 */
package app.home

import com.sysalin.tv.domain.model.MetaPreview

data class CachedCarouselItem(
    val source: MetaPreview,
    val useLandscapePosters: Boolean,
    val showFullReleaseDate: Boolean,
    val carouselItem: ModernCarouselItem
)
