package app.meta.tmdb

/** The TMDB media type of a rail; value is TMDB's path segment. */
enum class MediaType(val value: String) {
    MOVIE("movie"),
    TV("tv"),
}
