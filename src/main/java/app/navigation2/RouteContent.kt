/*
 * Implements a four-argument function whose behaviour is picked by routeIndex: most indices call
 * one screen composable, and index 3 performs a navigation. For the composable cases the host
 * passes an AnimatedContentScope, the NavBackStackEntry, the Composer and a change mask. Each such
 * case reads any route arguments, builds its callbacks and calls one screen. The callbacks are
 * cached in the composer's remembered slots and keyed on the NavController plus whatever values
 * they capture, so screens get the same instances across recompositions. Case 2 creates a second
 * RouteContent with index 3 and hands it to the details screen as a callback, which routes that
 * screen's requests through invoke3.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.compose.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.catalog.DiscoverPlaceholders
import app.dispatch2.ThunkRunner
import app.display.IntArrays
import app.flow.HomeScreens
import app.footer.ActionFooter
import app.home.ContinueWatchingMerger
import app.playback.ThunkFunction
import app.player2.PlayerUtils
import app.plugin.PluginScreen
import app.settings2.LayoutRenderer
import app.settings2.SettingToggle
import app.topbar.backTopBar
import app.ui.ScreenKind
import app.ui.ScreenScaffold
import app.ui.detail.CommentOverlayEvent
import app.ui.stream.StreamUtilsKt
import markers.TextMarker
import ui.auth.AuthQrContent
import ui.auth.AuthSignInScreen
import java.net.URLEncoder

/**
 * Content of the navigation routes, selected by [routeIndex]. Index 3 is the
 * (entityKind, entityId, entityName, sourceType) callback that opens the TMDB entity browser.
 */
class RouteContent(
    val navController: NavController,
    val routeIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Dispatches on routeIndex and casts the four untyped arguments to the types the chosen case
     * expects; a wrong argument type throws ClassCastException. Any index outside 0 to 21,
     * including negatives, falls through to invoke22, so the catalog route is the default.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        when (routeIndex) {
            // p4 is the change mask supplied by the host; each route body receives it as changed.
            0 -> invoke0(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            1 -> invoke1(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            2 -> invoke2(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            // Only case 3 takes plain values (kind, Int id, name, source type) instead of
            // composition arguments; it runs as an event callback and needs no Composer.
            3 -> invoke3(p1 as String, p2 as Int, p3 as String, p4 as String)
            4 -> invoke4(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            5 -> invoke5(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            6 -> invoke6(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            7 -> invoke7(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            8 -> invoke8(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            9 -> invoke9(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            10 -> invoke10(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            11 -> invoke11(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            12 -> invoke12(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            13 -> invoke13(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            14 -> invoke14(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            15 -> invoke15(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            16 -> invoke16(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            17 -> invoke17(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            18 -> invoke18(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            19 -> invoke19(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            20 -> invoke20(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            21 -> invoke21(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
            else -> invoke22(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, p4 as Int)
        }
    }

    /**
     * Calls ActionFooter with a no-argument callback and a (String, Int, String) callback. Both
     * are stored in remembered slots keyed on the NavController: a different controller rebuilds
     * them, and otherwise each recomposition passes the same instances.
     */
    private fun invoke0(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        // changed() compares the controller with the value stored in this slot during the last
        // composition and records the new one. It has to run on every pass, before
        // rememberedValue(), so that later slots line up.
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        // Composer.Empty marks a slot that was never written, so the first composition always
        // builds the callback even though changed() may return false.
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 19)
            composer.updateRememberedValue(rememberedValue)
        }
        val onBack = rememberedValue as Function0<Unit>
        // This second changed() call on the same controller uses its own slot, so each remembered
        // callback has an independent key check.
        val tmdbRowClicked2 = composer.changed(navigator)
        var rememberedValue2 = composer.rememberedValue()
        if (tmdbRowClicked2 || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = NavActionFunction3(navigator, 8)
            composer.updateRememberedValue(rememberedValue2)
        }
        ActionFooter(null, onBack, rememberedValue2 as Function3<String, Int, String, Unit>, composer, 0)
    }

    /**
     * Same two-callback pattern as invoke0, but it feeds IntArrays.Content. One no-argument action
     * and one (String, Int, String) action are each remembered against the controller.
     */
    private fun invoke1(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 17)
            composer.updateRememberedValue(rememberedValue)
        }
        val onOpenTmdbWebsite = rememberedValue as Function0<Unit>
        val tmdbRowClicked2 = composer.changed(navigator)
        // The rememberedValue variable is reused, but rememberedValue() reads the next slot; the
        // first callback is already held in onOpenTmdbWebsite and is not affected.
        rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked2 || rememberedValue == Composer.Empty) {
            rememberedValue = NavActionFunction3(navigator, 6)
            composer.updateRememberedValue(rememberedValue)
        }
        IntArrays.Content(null, onOpenTmdbWebsite, rememberedValue as Function3<String, Int, String, Unit>, composer, 0)
    }

    /**
     * Builds the details route. It reads string route arguments and saved-state focus values,
     * remembers six callbacks, and passes them to DetailsScreen together with the focus and
     * backdrop values.
     */
    private fun invoke2(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val arguments = backStackEntry.arguments
        // toBooleanStrictOrNull accepts only exactly "true" or "false". Values such as "True" or
        // "1", or a missing argument, give null and so false.
        val returnToHomeOnBack = arguments?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() ?: false
        val stateHolder = backStackEntry.savedStateHandle
        // The saved-state flow starts from the route argument parsed as an Int. Later writes to
        // the "returnFocusSeason" key in savedStateHandle replace that value and recompose this
        // route. Reading back through toString().toIntOrNull() gives an Int whether an Int or a
        // numeric String was stored; for example "3" gives 3 and "abc" gives null.
        val returnFocusSeason = stateHolder.getStateFlow<Any?>("returnFocusSeason", arguments?.getString("returnFocusSeason")?.toIntOrNull()).collectAsState(composer).value?.toString()?.toIntOrNull()
        // Works the same way as the season value: an episode written into saved state while the
        // screen is showing reaches returnFocusEpisode on the next recomposition.
        val returnFocusEpisode = stateHolder.getStateFlow<Any?>("returnFocusEpisode", arguments?.getString("returnFocusEpisode")?.toIntOrNull()).collectAsState(composer).value?.toString()?.toIntOrNull()
        // A blank or whitespace-only URL becomes null, so DetailsScreen gets either a non-blank
        // string or nothing.
        val heroBackdropUrl = arguments?.getString("heroBackdropUrl")?.takeIf { it.isNotBlank() }
        val navigator = navController
        // onBack captures returnToHomeOnBack as well as the controller, so both are keys. A change
        // in either one rebuilds the callback with the current flag.
        val tmdbRowClicked = composer.changed(returnToHomeOnBack)
        val tmdbRowClicked2 = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        // The non-short-circuit `or` makes sure both changed() calls run on every pass. With `||`,
        // a true first result would skip the second call and shift every later slot read.
        if (tmdbRowClicked or tmdbRowClicked2 || rememberedValue == Composer.Empty) {
            rememberedValue = ThunkFunction(1, navigator, returnToHomeOnBack)
            composer.updateRememberedValue(rememberedValue)
        }
        val onBack = rememberedValue as Function0<Unit>
        val tmdbRowClicked3 = composer.changed(navigator)
        var rememberedValue2 = composer.rememberedValue()
        if (tmdbRowClicked3 || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = NavActionFunction3(navigator, 9)
            composer.updateRememberedValue(rememberedValue2)
        }
        val onNavigateToGlobalSearch = rememberedValue2 as Function3<String, Int, String, Unit>
        val tmdbRowClicked4 = composer.changed(navigator)
        var rememberedValue3 = composer.rememberedValue()
        if (tmdbRowClicked4 || rememberedValue3 == Composer.Empty) {
            // Creates a new RouteContent with index 3 that shares this controller, so
            // DetailsScreen's unified-details callback ends up in invoke3 with the four values the
            // screen passes.
            rememberedValue3 = RouteContent(navigator, 3)
            composer.updateRememberedValue(rememberedValue3)
        }
        val onNavigateToDetailsUnified = rememberedValue3 as Function4<String, Int, String, String, Unit>
        val tmdbRowClicked5 = composer.changed(navigator)
        var rememberedValue4 = composer.rememberedValue()
        if (tmdbRowClicked5 || rememberedValue4 == Composer.Empty) {
            rememberedValue4 = NavActionFunction3(navigator, 10)
            composer.updateRememberedValue(rememberedValue4)
        }
        val onPlayExternal = rememberedValue4 as Function3<String, String, String?, Unit>
        val tmdbRowClicked6 = composer.changed(navigator)
        var rememberedValue5 = composer.rememberedValue()
        if (tmdbRowClicked6 || rememberedValue5 == Composer.Empty) {
            // StreamRouteNavigator modes 0 and 1 are separate instances in separate slots, and
            // each is keyed only on the controller.
            rememberedValue5 = StreamRouteNavigator(navigator, 0)
            composer.updateRememberedValue(rememberedValue5)
        }
        val onOpenSource = rememberedValue5 as Function2<String, String, Unit>
        val tmdbRowClicked7 = composer.changed(navigator)
        var rememberedValue6 = composer.rememberedValue()
        if (tmdbRowClicked7 || rememberedValue6 == Composer.Empty) {
            rememberedValue6 = StreamRouteNavigator(navigator, 1)
            composer.updateRememberedValue(rememberedValue6)
        }
        val onRateLimitRetry = rememberedValue6 as Function2<String, String, Unit>
        // returnFocusSeason and returnFocusEpisode are adjacent Int? arguments, so swapping them
        // would still compile; the order here must match DetailsScreen's parameters.
        CommentOverlayEvent.DetailsScreen(
            null,
            returnFocusSeason,
            returnFocusEpisode,
            heroBackdropUrl,
            onBack,
            onNavigateToGlobalSearch,
            onNavigateToDetailsUnified,
            onPlayExternal,
            onOpenSource,
            onRateLimitRetry,
            composer,
            0,
        )
    }

    /**
     * Builds the entity-browser route string and navigates to it. Each text value is form-encoded
     * as UTF-8, then '+' is replaced with %20, so spaces become path-style escapes. A literal plus
     * is already %2B and is left alone. Example: ("company", 42, "A & B", "movie") gives
     * tmdb_entity_browse/company/42/A%20%26%20B?sourceType=movie.
     */
    private fun invoke3(
        entityKind: String,
        entityId: Int,
        entityName: String,
        sourceType: String,
    ) {
        // entityId is an Int and is appended as decimal text without encoding. A slash inside
        // entityKind or entityName is encoded as %2F, so it cannot add path segments.
        val path = URLEncoder.encode(entityKind, "UTF-8").replace("+", "%20") + "/" + entityId + "/" + URLEncoder.encode(entityName, "UTF-8").replace("+", "%20")
        val queryParam = URLEncoder.encode(sourceType, "UTF-8").replace("+", "%20")
        // With default options each call pushes a new back stack entry, even for a route identical
        // to the current one.
        navController.navigate("tmdb_entity_browse/" + path + "?sourceType=" + queryParam)
    }

    /**
     * The home route's content gets a single no-argument callback, remembered against the
     * controller.
     */
    private fun invoke4(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 12)
            composer.updateRememberedValue(rememberedValue)
        }
        HomeScreens.Content(null, rememberedValue as Function0<Unit>, composer, 0)
    }

    /**
     * The continue-watching route remembers two (String, String, String?) callbacks and three
     * single-argument item callbacks. The item callbacks are typed Function1<Any?, Unit>, so no
     * item type is checked here.
     */
    private fun invoke5(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavActionFunction3(navigator, 4)
            composer.updateRememberedValue(rememberedValue)
        }
        val onOpenStream = rememberedValue as Function3<String, String, String?, Unit>
        val tmdbRowClicked2 = composer.changed(navigator)
        var rememberedValue2 = composer.rememberedValue()
        if (tmdbRowClicked2 || rememberedValue2 == Composer.Empty) {
            // ItemNavLambda modes 0, 1 and 2 each get their own instance and slot; all three are
            // keyed on the controller only.
            rememberedValue2 = ItemNavLambda(navigator, 0)
            composer.updateRememberedValue(rememberedValue2)
        }
        val onOpenDetails = rememberedValue2 as Function1<Any?, Unit>
        val tmdbRowClicked3 = composer.changed(navigator)
        var rememberedValue3 = composer.rememberedValue()
        if (tmdbRowClicked3 || rememberedValue3 == Composer.Empty) {
            rememberedValue3 = ItemNavLambda(navigator, 1)
            composer.updateRememberedValue(rememberedValue3)
        }
        val onOpenDetailsWithGroup = rememberedValue3 as Function1<Any?, Unit>
        val tmdbRowClicked4 = composer.changed(navigator)
        var rememberedValue4 = composer.rememberedValue()
        if (tmdbRowClicked4 || rememberedValue4 == Composer.Empty) {
            rememberedValue4 = ItemNavLambda(navigator, 2)
            composer.updateRememberedValue(rememberedValue4)
        }
        val onOpenStreamsForItem = rememberedValue4 as Function1<Any?, Unit>
        val tmdbRowClicked5 = composer.changed(navigator)
        var rememberedValue5 = composer.rememberedValue()
        if (tmdbRowClicked5 || rememberedValue5 == Composer.Empty) {
            rememberedValue5 = NavActionFunction3(navigator, 5)
            composer.updateRememberedValue(rememberedValue5)
        }
        ContinueWatchingMerger.ContinueWatchingScreen(null, onOpenStream, onOpenDetails, onOpenDetailsWithGroup, onOpenStreamsForItem, rememberedValue5 as Function3<String, String, String?, Unit>, composer, 0)
    }

    /**
     * Stream route. It reads three boolean flags, then remembers a back handler and two
     * PlaybackInfoNavigator callbacks, each keyed on exactly the values it captures.
     */
    private fun invoke6(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val arguments = backStackEntry.arguments
        val returnToDetailOnBack = arguments?.getString("returnToDetailOnBack")?.toBooleanStrictOrNull() ?: false
        val returnToHomeOnBack = arguments?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() ?: false
        // Each flag is false when absent or when not exactly "true" or "false".
        val startFromBeginning = arguments?.getString("startFromBeginning")?.toBooleanStrictOrNull() ?: false
        // The back handler captures the arguments bundle, the AnimatedContentScope, the controller
        // and returnToHomeOnBack, so all four are keys. If any one differs from the last pass, the
        // handler is rebuilt with the current values.
        val tmdbRowClicked = composer.changed(arguments)
        val tmdbRowClicked2 = composer.changed(contentModifier)
        val tmdbRowClicked3 = composer.changed(navController)
        val tmdbRowClicked4 = composer.changed(returnToHomeOnBack)
        val navigator = navController
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked or tmdbRowClicked2 or tmdbRowClicked3 or tmdbRowClicked4 || rememberedValue == Composer.Empty) {
            rememberedValue = DetailBackNavigationHandler(arguments, contentModifier, navigator, returnToHomeOnBack)
            composer.updateRememberedValue(rememberedValue)
        }
        val onBack = rememberedValue as Function0<Unit>
        // Both navigators share the same four keys and differ only in their last constructor
        // argument: 0 for onOpenSource and 1 for the last StreamScreen callback.
        val tmdbRowClicked5 = composer.changed(navigator)
        val tmdbRowClicked6 = composer.changed(returnToDetailOnBack)
        val tmdbRowClicked7 = composer.changed(returnToHomeOnBack)
        val tmdbRowClicked8 = composer.changed(startFromBeginning)
        var rememberedValue2 = composer.rememberedValue()
        if (tmdbRowClicked5 or tmdbRowClicked6 or tmdbRowClicked7 or tmdbRowClicked8 || rememberedValue2 == Composer.Empty) {
            // startFromBeginning and returnToDetailOnBack are used only here; the back handler
            // does not capture them.
            rememberedValue2 = PlaybackInfoNavigator(navigator, returnToDetailOnBack, returnToHomeOnBack, startFromBeginning, 0)
            composer.updateRememberedValue(rememberedValue2)
        }
        val onOpenSource = rememberedValue2 as Function1<Any?, Unit>
        val tmdbRowClicked9 = composer.changed(navigator)
        val tmdbRowClicked10 = composer.changed(returnToDetailOnBack)
        val tmdbRowClicked11 = composer.changed(returnToHomeOnBack)
        val tmdbRowClicked12 = composer.changed(startFromBeginning)
        var rememberedValue3 = composer.rememberedValue()
        if (tmdbRowClicked9 or tmdbRowClicked10 or tmdbRowClicked11 or tmdbRowClicked12 || rememberedValue3 == Composer.Empty) {
            rememberedValue3 = PlaybackInfoNavigator(navigator, returnToDetailOnBack, returnToHomeOnBack, startFromBeginning, 1)
            composer.updateRememberedValue(rememberedValue3)
        }
        StreamUtilsKt.StreamScreen(null, onBack, onOpenSource, rememberedValue3 as Function1<Any?, Unit>, composer, 0)
    }

    /**
     * Player route. Two SettingsEvent callbacks and one ThunkRunner each capture the back stack
     * entry as well as the controller, so a new entry for this route rebuilds all three.
     */
    private fun invoke7(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        // Key order varies between blocks (entry then controller, or the reverse). The keys are
        // OR-ed, so the result does not depend on order, but each block's order must stay stable
        // between compositions.
        val tmdbRowClicked = composer.changed(backStackEntry)
        val tmdbRowClicked2 = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked or tmdbRowClicked2 || rememberedValue == Composer.Empty) {
            rememberedValue = SettingsEvent(backStackEntry, navigator, 0)
            composer.updateRememberedValue(rememberedValue)
        }
        val onNavigateTo = rememberedValue as Function3<String, String, String, Unit>
        val tmdbRowClicked3 = composer.changed(navigator)
        val tmdbRowClicked4 = composer.changed(backStackEntry)
        var rememberedValue2 = composer.rememberedValue()
        if (tmdbRowClicked3 or tmdbRowClicked4 || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = ThunkRunner(navigator, backStackEntry, 6)
            composer.updateRememberedValue(rememberedValue2)
        }
        val onViewHome = rememberedValue2 as Function0<Unit>
        val tmdbRowClicked5 = composer.changed(backStackEntry)
        val tmdbRowClicked6 = composer.changed(navigator)
        var rememberedValue3 = composer.rememberedValue()
        if (tmdbRowClicked5 or tmdbRowClicked6 || rememberedValue3 == Composer.Empty) {
            rememberedValue3 = SettingsEvent(backStackEntry, navigator, 1)
            composer.updateRememberedValue(rememberedValue3)
        }
        PlayerUtils.Screen(null, onNavigateTo, onViewHome, rememberedValue3 as Function3<String, String, String, Unit>, composer, 0)
    }

    /**
     * Discover route. It passes two (String, Int, String) callbacks and one no-argument callback,
     * all keyed on the controller.
     */
    private fun invoke8(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavActionFunction3(navigator, 0)
            composer.updateRememberedValue(rememberedValue)
        }
        val onOpenFindSources = rememberedValue as Function3<String, Int, String, Unit>
        val tmdbRowClicked2 = composer.changed(navigator)
        var rememberedValue2 = composer.rememberedValue()
        if (tmdbRowClicked2 || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = NavActionFunction3(navigator, 1)
            composer.updateRememberedValue(rememberedValue2)
        }
        val onOpenExploreArea = rememberedValue2 as Function3<String, Int, String, Unit>
        val tmdbRowClicked3 = composer.changed(navigator)
        var rememberedValue3 = composer.rememberedValue()
        if (tmdbRowClicked3 || rememberedValue3 == Composer.Empty) {
            rememberedValue3 = NavigationAction(navigator, 0)
            composer.updateRememberedValue(rememberedValue3)
        }
        DiscoverPlaceholders.DiscoverScreen(null, onOpenFindSources, onOpenExploreArea, rememberedValue3 as Function0<Unit>, composer, 0)
    }

    /**
     * The browse route gets one (String, String, String?) callback remembered against the
     * controller; its third parameter is nullable.
     */
    private fun invoke9(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavActionFunction3(navigator, 3)
            composer.updateRememberedValue(rememberedValue)
        }
        DiscoverPlaceholders.BrowseScreen(null, rememberedValue as Function3<String, String, String?, Unit>, composer, 0)
    }

    /**
     * Management scaffold. Its back handler captures nothing from composition, so it is remembered
     * with no key and created only once for the slot's lifetime.
     */
    private fun invoke10(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        var rememberedValue = composer.rememberedValue()
        // With no key, only the Empty check applies, so the TextMarker instance survives a change
        // of controller.
        if (rememberedValue == Composer.Empty) {
            rememberedValue = TextMarker(2)
            composer.updateRememberedValue(rememberedValue)
        }
        val onBack = rememberedValue as Function0<Unit>
        val screenKind = ScreenKind.Management
        // The second callback does capture the controller, so unlike onBack it is keyed on it.
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue2 = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = NavigationAction(navigator, 6)
            composer.updateRememberedValue(rememberedValue2)
        }
        ScreenScaffold.Screen(onBack, screenKind, rememberedValue2 as Function0<Unit>, null, composer, 54, 8)
    }

    /**
     * Single-callback settings route. Its only state is the remembered NavigationAction, which is
     * rebuilt only when the controller instance changes.
     */
    private fun invoke11(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 22)
            composer.updateRememberedValue(rememberedValue)
        }
        SettingToggle.ToggleScreen(null, rememberedValue as Function0<Unit>, composer, 0)
    }

    /**
     * Same shape as invoke11 but for the list screen; only the NavigationAction index and the
     * target composable differ.
     */
    private fun invoke12(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 7)
            composer.updateRememberedValue(rememberedValue)
        }
        SettingToggle.ListScreen(null, rememberedValue as Function0<Unit>, composer, 0)
    }

    /**
     * Info screen route, with one remembered NavigationAction keyed on the controller.
     */
    private fun invoke13(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 4)
            composer.updateRememberedValue(rememberedValue)
        }
        SettingToggle.InfoScreen(null, rememberedValue as Function0<Unit>, composer, 0)
    }

    /**
     * Layout screen route; its callback follows the same remember-by-controller rule as the other
     * single-callback routes.
     */
    private fun invoke14(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 20)
            composer.updateRememberedValue(rememberedValue)
        }
        LayoutRenderer.LayoutScreen(null, rememberedValue as Function0<Unit>, composer, 0)
    }

    /**
     * RendererScreen takes the callback as its first argument, with no leading null.
     */
    private fun invoke15(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 18)
            composer.updateRememberedValue(rememberedValue)
        }
        LayoutRenderer.RendererScreen(rememberedValue as Function0<Unit>, composer, 0)
    }

    /**
     * backTopBar serves as this route's whole body and receives only the remembered callback.
     */
    private fun invoke16(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 11)
            composer.updateRememberedValue(rememberedValue)
        }
        backTopBar(null, rememberedValue as Function0<Unit>, composer, 0)
    }

    /**
     * Plugin route, with a single NavigationAction remembered against the controller.
     */
    private fun invoke17(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 16)
            composer.updateRememberedValue(rememberedValue)
        }
        PluginScreen(null, rememberedValue as Function0<Unit>, composer, 0)
    }

    /**
     * AuthQrContent takes the callback first and null second, the reverse of most screen calls in
     * this class.
     */
    private fun invoke18(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 14)
            composer.updateRememberedValue(rememberedValue)
        }
        AuthQrContent(rememberedValue as Function0<Unit>, null, composer, 0)
    }

    /**
     * The sign-in route passes three no-argument callbacks. Each is a separate NavigationAction in
     * its own slot, and all are keyed on the controller.
     */
    private fun invoke19(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 8)
            composer.updateRememberedValue(rememberedValue)
        }
        val onSignedIn = rememberedValue as Function0<Unit>
        val tmdbRowClicked2 = composer.changed(navigator)
        var rememberedValue2 = composer.rememberedValue()
        if (tmdbRowClicked2 || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = NavigationAction(navigator, 9)
            composer.updateRememberedValue(rememberedValue2)
        }
        val onNavigateToRegister = rememberedValue2 as Function0<Unit>
        val tmdbRowClicked3 = composer.changed(navigator)
        var rememberedValue3 = composer.rememberedValue()
        if (tmdbRowClicked3 || rememberedValue3 == Composer.Empty) {
            rememberedValue3 = NavigationAction(navigator, 10)
            composer.updateRememberedValue(rememberedValue3)
        }
        AuthSignInScreen.SignInScreen(onSignedIn, onNavigateToRegister, rememberedValue3 as Function0<Unit>, composer, 0)
    }

    /**
     * Uses the same AuthQrContent composable as invoke18 but a different NavigationAction, so the
     * two routes differ only in what that callback does.
     */
    private fun invoke20(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 15)
            composer.updateRememberedValue(rememberedValue)
        }
        AuthQrContent(rememberedValue as Function0<Unit>, null, composer, 0)
    }

    /**
     * Preview route, with one NavigationAction remembered against the controller.
     */
    private fun invoke21(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavigationAction(navigator, 21)
            composer.updateRememberedValue(rememberedValue)
        }
        LayoutRenderer.PreviewScreen(null, rememberedValue as Function0<Unit>, composer, 0)
    }

    /**
     * Catalog route, which is also the dispatcher's fallback. It reads three string arguments and
     * passes them first, followed by an item callback and a no-argument callback.
     */
    private fun invoke22(
        contentModifier: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // A missing argument, or a null arguments bundle, gives an empty string, so CatalogScreen
        // always receives non-null values.
        val catalogId = backStackEntry.arguments?.getString("catalogId") ?: ""
        val addonId = backStackEntry.arguments?.getString("addonId") ?: ""
        val type = backStackEntry.arguments?.getString("type") ?: ""
        // The three ids are read again on every recomposition and are not keys, because neither
        // callback captures them.
        val navigator = navController
        val tmdbRowClicked = composer.changed(navigator)
        var rememberedValue = composer.rememberedValue()
        if (tmdbRowClicked || rememberedValue == Composer.Empty) {
            rememberedValue = NavActionFunction3(navigator, 2)
            composer.updateRememberedValue(rememberedValue)
        }
        val onOpenItem = rememberedValue as Function3<String, String, String?, Unit>
        val tmdbRowClicked2 = composer.changed(navigator)
        var rememberedValue2 = composer.rememberedValue()
        if (tmdbRowClicked2 || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = NavigationAction(navigator, 5)
            composer.updateRememberedValue(rememberedValue2)
        }
        HomeScreens.CatalogScreen(catalogId, addonId, type, null, onOpenItem, rememberedValue2 as Function0<Unit>, composer, 0)
    }
}
