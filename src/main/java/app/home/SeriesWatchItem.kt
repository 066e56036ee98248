package app.home

/**
 * The next episode to watch of a series the user follows ("next up").
 */
data class SeriesWatchItem(
    @JvmField val details: EpisodeDetails
) : ContinueWatchingItem2() {
    override val contentId: String get() = details.contentId
    override val contentType: String get() = details.contentType
    override val name: String get() = details.name
    override val season: Int get() = details.season
    override val episode: Int get() = details.episode
}
