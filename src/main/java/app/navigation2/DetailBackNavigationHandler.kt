package app.navigation2

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavController

/**
 * Back from the stream list. With returnToDetailOnBack the details page of the title (contentId,
 * or the video id, and contentType of the route) replaces the stream entry; with
 * [returnToHomeOnBack] the back stack is popped to "home"; otherwise the previous entry shows.
 */
internal class DetailBackNavigationHandler(
    private val arguments: Bundle?,
    private val scope: AnimatedContentScope,
    private val navigator: NavController,
    private val returnToHomeOnBack: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        val returnToDetailOnBack = arguments?.getString("returnToDetailOnBack")?.toBooleanStrictOrNull() ?: false
        val contentId = arguments?.getString("contentId")?.takeIf { it.isNotBlank() } ?: arguments?.getString("videoId")
        val contentType = arguments?.getString("contentType")
        if (returnToDetailOnBack && contentId != null && contentType != null) {
            navigator.popBackStack()
            if (navigator.currentBackStackEntry?.destination?.route?.startsWith("detail/") != true) {
                navigator.navigate(DetailRoute.detailRoute(contentId, contentType, null, returnToHomeOnBack = returnToHomeOnBack))
            }
        } else if (returnToHomeOnBack) {
            navigator.popBackStack("home", false)
        } else {
            navigator.popBackStack()
        }
    }
}
