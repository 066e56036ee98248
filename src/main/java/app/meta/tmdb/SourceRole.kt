package app.meta.tmdb

/** The rails of a TMDB company / network page, in page order; value is the rail's key. */
enum class SourceRole(val value: String) {
    POPULAR("popular"),
    TOP_RATED("top_rated"),
    RECENT("recent"),
}
