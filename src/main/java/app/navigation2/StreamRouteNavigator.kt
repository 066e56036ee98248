package app.navigation2

import androidx.navigation.NavController

/**
 * The details screen's callbacks that open the stream list of a video: (videoId, contentType).
 * Kind 0 opens it for the user's pick; kind 1 (a retry after the addons' rate limit) opens it with
 * manual selection, so no stream is auto-played again. Both come back to the details page.
 */
internal class StreamRouteNavigator(
    private val navigator: NavController,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val videoId = p1 as String
        val contentType = p2 as String
        navigator.navigate(
            StreamRoute.streamRoute(
                videoId, contentType, videoId, null, null, null, null, null, year = null,
                contentId = null, contentName = null, manualSelection = kind == 1, returnToDetailOnBack = true,
            )
        )
    }
}
