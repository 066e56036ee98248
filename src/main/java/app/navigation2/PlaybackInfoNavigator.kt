package app.navigation2

import androidx.navigation.NavController
import app.stream.StreamPlaybackInfo

/**
 * Opens the player for a stream of the stream list (a [StreamPlaybackInfo]). Kind 0 is the user's
 * pick and keeps the stream list under the player; kind 1 is auto-play, which replaces the stream
 * entry (NavGraphBuilderLambda 10) and marks the route autoPlayNav.
 */
internal class PlaybackInfoNavigator(
    private val navigator: NavController,
    private val returnToDetailOnBack: Boolean,
    private val returnToHomeOnBack: Boolean,
    private val startFromBeginning: Boolean,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val info = p1 as StreamPlaybackInfo
        val route = RouteUrls.playerRoute(
            info.url ?: "", info.title, info.streamName, info.year, info.headers, info.contentId ?: "",
            info.contentType, info.contentName, info.poster, info.backdrop, info.logo, info.videoId,
            info.season, info.episode, info.episodeTitle, info.bingeGroup, kind == 1, returnToDetailOnBack,
            returnToHomeOnBack, info.filename, info.videoHash, info.videoSize, startFromBeginning,
            info.addonName, info.addonLogo, info.streamDescription,
        )
        if (kind == 1) {
            navigator.navigate(route) { NavGraphBuilderLambda(10)(this) }
        } else {
            navigator.navigate(route)
        }
    }
}
