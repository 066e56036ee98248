package app.library

/** The library's type filter; value is the content type it keeps ("" keeps all). */
enum class LibraryTypeFilter(val value: String, val label: String) {
    ALL("", "All"),
    MOVIES("movie", "Movies"),
    SERIES("series", "Series"),
}
