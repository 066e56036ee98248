package app.meta.tmdb

/**
 * The head of a TMDB company / network / collection page: its name and images (full URLs);
 * the two labels are null where TMDB gives nothing to show.
 */
data class TmdbEntityHeader(
    val id: Int,
    val kind: EntityKind,
    val name: String,
    val imageUrl: String?,
    val backdropUrl: String?,
    val mediaTypeLabel: String?,
    val relationshipLabel: String?,
)
