package app.home

/**
 * What the hero shows for the focused item: its image, the detail for the overlay (left null when
 * the focused meta is this item), and the trailer's state. HeroTrailerContent builds one whenever
 * an input changes and holds the last one while a switch runs.
 */
data class TrailerContentState(
    val imageUrl: String?,
    /** The hero detail (HeroTrailerContent's MetaDetail, a class not in the tree yet). */
    val detail: Any?,
    val isFocusedItem: Boolean,
    val shouldPlayTrailer: Boolean,
    val isTrailerReady: Boolean,
    val trailerUrl: String?,
    val trailerTitle: String?,
    val trailerMuted: Boolean,
    val isCompact: Boolean,
)
