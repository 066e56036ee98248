package app.home

/**
 * What the continue-watching card shows for a next-up episode: the series (contentId, name, art)
 * and the episode (videoId, season, episode, title, still) with its release state. airDate is
 * shown only while the episode has not aired.
 */
data class EpisodeDetails(
    val contentId: String,
    val contentType: String,
    val name: String,
    val poster: String?,
    val backdrop: String?,
    val videoId: String,
    val season: Int,
    val episode: Int,
    val episodeTitle: String?,
    val thumbnail: String?,
    val airDate: String?,
    val hasAired: Boolean,
    val isNewRelease: Boolean,
    val isNewSeason: Boolean
)
