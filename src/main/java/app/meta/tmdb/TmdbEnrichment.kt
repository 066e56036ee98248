package app.meta.tmdb

/**
 * TMDB data merged into a title; a null value (or an empty list) leaves the title's own value.
 */
data class TmdbEnrichment(
    val posterUrl: String?,
    val backdropUrl: String?,
    val logoUrl: String?,
    val title: String?,
    val overview: String?,
    val rating: Double?,
    val genres: List<String>,
    val releaseInfo: String?,
    val runtimeMinutes: Int?,
    val status: String?,
    val certification: String?,
    val originalLanguage: String?,
    val countries: List<String>?,
)
