package app.meta.tmdb

/** A loaded TMDB company / network / collection page: its header and its rails in page order. */
data class TmdbEntityBrowseData(
    val header: TmdbEntityHeader,
    val rails: List<TmdbEntityRail>,
)
