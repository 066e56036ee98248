package app.home

import com.sysalin.tv.domain.model.WatchProgress

/**
 * A title or episode watched part way, resumed from its saved progress.
 */
data class ContinueWatchingItem(
    @JvmField val progress: WatchProgress,
    /** The episode still, when one is known; the card falls back to the progress art. */
    val thumbnail: String? = null
) : ContinueWatchingItem2() {
    override val contentId: String get() = progress.contentId
    override val contentType: String get() = progress.contentType
    override val name: String get() = progress.name
    override val season: Int? get() = progress.season
    override val episode: Int? get() = progress.episode
}
