package app.library

/**
 * How the library grid is ordered. key is what is persisted as `library_sort_option`; value is the
 * option value the sort picker reports (see LibraryOption).
 */
enum class LibrarySortOrder(val key: String, val label: String) {
    DEFAULT("default", "List order"),
    ADDED_DESC("added_desc", "Recently added"),
    ADDED_ASC("added_asc", "Oldest added"),
    TITLE_ASC("title_asc", "Title A-Z"),
    TITLE_DESC("title_desc", "Title Z-A");

    val value: String get() = key

    companion object {
        /** The orders a Trakt list offers: its own order first. */
        val TRAKT_OPTIONS: List<LibrarySortOrder> = listOf(DEFAULT, ADDED_DESC, ADDED_ASC, TITLE_ASC, TITLE_DESC)

        /** The orders the local library offers. */
        val LOCAL_OPTIONS: List<LibrarySortOrder> = listOf(ADDED_DESC, ADDED_ASC, TITLE_ASC, TITLE_DESC)
    }
}
