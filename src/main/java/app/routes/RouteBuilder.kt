package app.routes

import app.home.ContinueWatchingItem
import app.home.ContinueWatchingItem2
import app.home.SeriesWatchItem
import app.navigation2.DetailRoute
import app.navigation2.StreamRoute

/**
 * Routes that open a continue-watching entry (ItemNavLambda kinds 0 to 2). The mode picks the
 * destination: 6 (the card's click) resumes through the entry's stream list, 2 opens its details
 * focused on the entry's episode, 4 its details without an episode focus. Each route comes back to
 * home on back.
 */
object RouteBuilder {
    fun buildRoute(item: ContinueWatchingItem2, mode: Int): String {
        val progress = (item as? ContinueWatchingItem)?.progress
        val details = (item as? SeriesWatchItem)?.details
        return when (mode) {
            6 -> StreamRoute.streamRoute(
                videoId = progress?.videoId ?: details!!.videoId,
                contentType = item.contentType,
                title = item.name,
                poster = progress?.poster ?: details?.poster,
                backdrop = progress?.backdrop ?: details?.backdrop,
                logo = progress?.logo,
                season = item.season,
                episode = item.episode,
                episodeName = progress?.episodeTitle ?: details?.episodeTitle,
                year = null,
                contentId = item.contentId,
                contentName = item.name,
                returnToDetailOnBack = false,
                returnToHomeOnBack = true,
            )
            2 -> DetailRoute.detailRoute(item.contentId, item.contentType, null, item.season, item.episode, returnToHomeOnBack = true)
            else -> DetailRoute.detailRoute(item.contentId, item.contentType, null, returnToHomeOnBack = true)
        }
    }
}
