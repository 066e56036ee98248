package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation2.RouteContent

/**
 * The app's nav graph, hosted beside the sidebar. Each route's body is a RouteContent (or
 * ComposableRoute) index, called in its compiled form with this composition's composer.
 * [hideNav] is true while the modern sidebar can expand; it goes to the ComposableRoute routes
 * (library, settings, addons) once they are bound. Bound so far: "layout_selection" (index 4: the first-run layout picker, which
 * goes on to "home") and "home" (index 5).
 */
@Composable
fun AppNavHost(navController: NavHostController, startDestination: String, hideNav: Boolean = false) {
    NavHost(navController = navController, startDestination = startDestination) {
        composable("layout_selection") { entry ->
            RouteContent(navController, 4).invoke(this, entry, currentComposer, 0)
        }
        composable("home") { entry ->
            RouteContent(navController, 5).invoke(this, entry, currentComposer, 0)
        }
    }
}
