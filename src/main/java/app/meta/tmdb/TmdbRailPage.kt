package app.meta.tmdb

import com.sysalin.tv.domain.model.MetaPreview

/** One page of a rail's titles; hasMore is set while TMDB has further pages. */
data class TmdbRailPage(
    val items: List<MetaPreview>,
    val hasMore: Boolean,
)
