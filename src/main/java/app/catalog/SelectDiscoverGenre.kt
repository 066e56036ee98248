package app.catalog

/**
 * Picks a genre of the selected catalog; null browses it without a genre.
 */
data class SelectDiscoverGenre(val genre: String?) : DiscoverEvent
