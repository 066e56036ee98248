package app.navigation2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * The player's callbacks that leave it for another route, each taking three strings. Kind 0
 * opens the details page (id, type, addon base URL); kind 1 opens the stream list of the video
 * (videoId, contentType, title) with manual selection. Both pop the player entry ([entry]).
 */
internal class SettingsEvent(
    private val entry: NavBackStackEntry,
    private val navigator: NavController,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val route = if (kind == 0) {
            DetailRoute.detailRoute(p1 as String, p2 as String, (p3 as String?)?.takeIf { it.isNotBlank() })
        } else {
            StreamRoute.streamRoute(
                p1 as String, p2 as String, p3 as String, null, null, null, null, null, year = null,
                contentId = null, contentName = null, manualSelection = true, returnToDetailOnBack = false,
            )
        }
        navigator.navigate(route) {
            popUpTo(entry.destination.id) { inclusive = true }
            launchSingleTop = true
        }
    }
}
