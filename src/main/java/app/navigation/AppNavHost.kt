package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation2.ComposableRoute
import app.navigation2.RouteContent
import app.ui.compose4.CatalogOrderSection

/**
 * The app's nav graph, hosted beside the sidebar. Each route's body is a RouteContent or
 * ComposableRoute index, called in its compiled form with this composition's composer. The
 * patterns are those the route builders write (DetailRoute, StreamRoute, RouteUrls,
 * NavActionFunction3, RouteContent index 3) with the argument names the view models read; the
 * named routes are those NavigationAction and ContentLambda navigate to. RouteContent's settings
 * sub-screens (11, 12, 14, 15, 16, 21) and the second sign-in pair (19, 20) are reached by no
 * route name in the tree, so they are not bound. [hideNav] is true while the modern sidebar can
 * expand.
 */
@Composable
fun AppNavHost(navController: NavHostController, startDestination: String, hideNav: Boolean = false) {
    NavHost(navController = navController, startDestination = startDestination) {
        route(navController, "cast_detail/{castId}/{name}?preferCrew={preferCrew}", 0)
        route(navController, "tmdb_entity_browse/{entityKind}/{entityId}/{entityName}?sourceType={sourceType}", 1)
        route(
            navController,
            "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}" +
                "&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}",
            2,
        )
        route(navController, "layout_selection", 4)
        route(navController, "home", 5)
        route(
            navController,
            "stream/{videoId}/{contentType}/{title}?" + query(
                "poster", "backdrop", "logo", "season", "episode", "episodeName", "genres", "year", "contentId",
                "contentName", "runtime", "manualSelection", "returnToDetailOnBack", "returnToHomeOnBack", "startFromBeginning",
            ),
            6,
        )
        route(
            navController,
            "player/{streamUrl}/{title}?" + query(
                "streamName", "year", "headers", "contentId", "contentType", "contentName", "poster", "backdrop", "logo",
                "videoId", "season", "episode", "episodeTitle", "bingeGroup", "autoPlayNav", "returnToDetailOnBack",
                "returnToHomeOnBack", "filename", "videoHash", "videoSize", "startFromBeginning", "addonName", "addonLogo",
                "streamDescription",
            ),
            7,
        )
        route(navController, "search", 8)
        route(navController, "discover", 9)
        route(navController, "manage_profiles", 10)
        route(navController, "trakt", 13)
        route(navController, "auth_qr_sign_in", 18)
        route(navController, "catalog_see_all/{catalogId}/{addonId}/{type}", 22)
        // The catalog order's body in RouteContent's graph is not in the tree (its compiled-form
        // screen does not compile): the route shows the catalog order screen, Back pops it.
        composable("catalog_order") { CatalogOrderSection { navController.popBackStack() } }
        listOf("library", "settings", "addon_manager").forEachIndexed { index, name ->
            composable(name) { entry ->
                ComposableRoute(hideNav, navController, index).invoke(this, entry, currentComposer, 0)
            }
        }
    }
}

/** "a={a}&b={b}…": the optional query arguments of a pattern. */
private fun query(vararg names: String) = names.joinToString("&") { "$it={$it}" }

/**
 * The detail route's returnFocusSeason/returnFocusEpisode: an Int, null when empty, as the entry's
 * saved state holds them (RouteContent index 2 reads them there; SeriesLinkAction writes Ints).
 */
private object OptionalInt : NavType<Int?>(true) {
    override fun get(bundle: Bundle, key: String): Int? = bundle.get(key) as Int?

    override fun parseValue(value: String): Int? = value.toIntOrNull()

    override fun put(bundle: Bundle, key: String, value: Int?) {
        if (value == null) bundle.putString(key, null) else bundle.putInt(key, value)
    }
}

/**
 * Binds [pattern] to RouteContent [index]. Its query arguments are optional strings (null when
 * absent), the focus ones optional Ints; the entity id is an Int, as TmdbEntityLoader reads it.
 */
private fun NavGraphBuilder.route(navController: NavHostController, pattern: String, index: Int) {
    val optional = pattern.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.map { it.substringBefore('=') }
    val arguments = optional.map { name ->
        navArgument(name) { type = if (name.startsWith("returnFocus")) OptionalInt else NavType.StringType; nullable = true; defaultValue = null }
    } + if (pattern.contains("{entityId}")) listOf(navArgument("entityId") { type = NavType.IntType }) else emptyList()
    composable(pattern, arguments) { entry ->
        RouteContent(navController, index).invoke(this, entry, currentComposer, 0)
    }
}
