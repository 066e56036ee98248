package app.meta.tmdb

import com.sysalin.tv.domain.model.MetaPreview

/**
 * One rail of a TMDB company / network page: the titles of [mediaType] in [railType], loaded up
 * to [currentPage]; isLoading is set while the next page is being fetched.
 */
data class TmdbEntityRail(
    val mediaType: MediaType,
    val railType: SourceRole,
    val items: List<MetaPreview>,
    val currentPage: Int,
    val hasMore: Boolean,
    val isLoading: Boolean,
)
