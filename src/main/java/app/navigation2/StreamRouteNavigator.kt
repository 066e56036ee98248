package app.navigation2

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.ui.detail.ContentViewModel

/**
 * The details screen's callbacks that open the stream list of a video: (videoId, contentType).
 * Kind 0 opens it for the user's pick; kind 1 (a retry after the addons' rate limit) opens it with
 * manual selection, so no stream is auto-played again. Both come back to the details page.
 * The title, its artwork and the episode's numbers come from the meta the details page shows
 * (its view model, kept by the current back-stack entry).
 */
internal class StreamRouteNavigator(
    private val navigator: NavController,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val videoId = p1 as String
        val contentType = p2 as String
        val meta = navigator.currentBackStackEntry?.let { ViewModelProvider(it)[ContentViewModel::class.java] }?.uiState?.value?.meta
        val video = meta?.videos?.firstOrNull { it.id == videoId && it.id != meta.id }
        navigator.navigate(
            StreamRoute.streamRoute(
                videoId, contentType, meta?.name ?: videoId, meta?.poster, meta?.background, meta?.logo, video?.season, video?.episode,
                episodeName = video?.title, genres = meta?.genres?.takeIf { it.isNotEmpty() }?.joinToString(","), year = meta?.releaseInfo,
                contentId = meta?.id, contentName = meta?.name, manualSelection = kind == 1, returnToDetailOnBack = true,
            )
        )
    }
}
