/*
 * Turns a one-argument callback into a navigation action chosen by `kind`. Kinds 0 to 2 cast the
 * argument to a ContinueWatchingItem2 and build a route from it with RouteBuilder.buildRoute,
 * passing a different second argument for each kind. They then navigate to that route. Any other
 * kind treats the argument as a NavOptionsBuilder and configures it in place.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.home.ContinueWatchingItem2
import app.routes.RouteBuilder

internal class ItemNavLambda(
    private val navigator: NavController,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Each branch casts p1 without checking it, so the caller must pass a value whose type matches
     * the kind. A mismatched type throws at the cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as ContinueWatchingItem2
                val route = RouteBuilder.buildRoute(item, 6)
                navigator.navigate(route)
            }
            1 -> {
                val item = p1 as ContinueWatchingItem2
                val route = RouteBuilder.buildRoute(item, 2)
                navigator.navigate(route)
            }
            2 -> {
                val item = p1 as ContinueWatchingItem2
                val route = RouteBuilder.buildRoute(item, 4)
                navigator.navigate(route)
            }
            else -> {
                // This branch is meant to be used as the options block of a navigate call, so it
                // changes the builder it receives and navigates nowhere itself.
                p1.let {
                    val navigateOptionsBuilder = p1 as NavOptionsBuilder
                    // Popping up to the start destination with saveState, together with
                    // launchSingleTop and restoreState, keeps a single copy of the target on top.
                    // Returning to it brings back its saved state.
                    navigateOptionsBuilder.popUpTo(navigator.graph.startDestinationId) {
                        saveState = true
                    }
                    navigateOptionsBuilder.launchSingleTop = true
                    navigateOptionsBuilder.restoreState = true
                }
            }
        }
    }
}
