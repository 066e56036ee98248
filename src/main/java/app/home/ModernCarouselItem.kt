/*
 * Holds one carousel card's text, image, hero preview and the ContinueWatchingMerger payload it
 * represents.
 */
package app.home

import com.sysalin.tv.domain.model.MetaPreview

data class ModernCarouselItem(
    val key: String, val title: String, val subtitle: String?,
    val imageUrl: String?, @JvmField val heroPreview: HeroPreview,
    val payload: ContinueWatchingMerger, val metaPreview: MetaPreview?
)
