package app.home

/**
 * One entry of the home screen's continue-watching row: an in-progress title
 * ([ContinueWatchingItem]) or the next episode of a followed series ([SeriesWatchItem]).
 * The shared members let the row open, remove and key an entry without knowing its kind.
 */
sealed class ContinueWatchingItem2 {
    abstract val contentId: String
    abstract val contentType: String
    abstract val name: String
    abstract val season: Int?
    abstract val episode: Int?

    /** True for a next-up entry, whose removal is persisted as a dismissed key. */
    val isNextUp: Boolean
        get() = this is SeriesWatchItem
}
