/*
 * Supplies the small builder and transition blocks a navigation graph needs, one per `kind`, all
 * behind a single Function1. Kinds 0 to 6 mark a popUpTo inclusive, and kinds 12 to 17 and 19
 * onward configure a string navigation argument. Kinds 7, 8, 9 and 11 return enter or exit
 * transitions that drop the 350 ms fade when auto-play moves between the stream and player routes.
 * Kinds 10, 18 and 28 set navigate options that pop back to the full stream or player route
 * pattern, reusing another kind for the inner popUpTo block.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

internal class NavGraphBuilderLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Transition kinds return an EnterTransition or ExitTransition from inside their branch. Every
     * other kind changes the builder it is given and returns Unit at the end. Each branch casts p1
     * without checking it, so a caller must pair the kind with the receiver type that branch
     * expects.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 to 6 are identical. As a popUpTo block they make the pop also remove the
            // destination being popped to, not only the entries above it.
            0 -> {
                p1.let {
                    val popUpToBuilder = p1 as PopUpToBuilder
                    popUpToBuilder.inclusive = true
                }
            }
            1 -> {
                p1.let {
                    val popUpToBuilder = p1 as PopUpToBuilder
                    popUpToBuilder.inclusive = true
                }
            }
            2 -> {
                p1.let {
                    val popUpToBuilder = p1 as PopUpToBuilder
                    popUpToBuilder.inclusive = true
                }
            }
            3 -> {
                p1.let {
                    val popUpToBuilder = p1 as PopUpToBuilder
                    popUpToBuilder.inclusive = true
                }
            }
            4 -> {
                p1.let {
                    val popUpToBuilder = p1 as PopUpToBuilder
                    popUpToBuilder.inclusive = true
                }
            }
            5 -> {
                p1.let {
                    val popUpToBuilder = p1 as PopUpToBuilder
                    popUpToBuilder.inclusive = true
                }
            }
            6 -> {
                p1.let {
                    val popUpToBuilder = p1 as PopUpToBuilder
                    popUpToBuilder.inclusive = true
                }
            }
            7 -> {
                // Kind 7 is an enter transition evaluated on each navigation. Routes are matched
                // by prefix, and an entry without a route becomes an empty string, which never
                // matches.
                val nm = p1 as AnimatedContentTransitionScope<*>
                val from =
                    (
                        nm
                            .initialState as NavBackStackEntry
                    ).destination.route
                        .orEmpty()
                val to =
                    (
                        nm
                            .targetState as NavBackStackEntry
                    ).destination.route
                        .orEmpty()
                // autoPlayNav is read from the target entry's arguments as a string and parsed
                // strictly. Only exactly "true" counts, so "TRUE", "1", a missing argument or
                // missing arguments all give false.
                val autoPlay =
                    (
                        nm
                            .targetState as NavBackStackEntry
                    ).arguments
                        ?.getString("autoPlayNav")
                        ?.toBooleanStrictOrNull() == true
                // No animation when auto-play jumps from the stream list into the player
                return if (from.startsWith("stream/") && to.startsWith("player/") && autoPlay) {
                    // Example: going from a route beginning stream/ to one beginning player/ whose
                    // autoPlayNav is "true" shows the player at once.
                    EnterTransition.None
                } else {
                    // Any other pair gets a 350 ms fade-in. That includes stream/ to player/
                    // without autoPlayNav "true", or any start route not beginning with stream/.
                    fadeIn(tween(durationMillis = 350))
                }
            }
            8 -> {
                // Kind 8 is the exit side of kind 7 and uses the same three conditions. On an
                // auto-play jump the outgoing stream screen disappears at once instead of fading
                // out under the player.
                val nm = p1 as AnimatedContentTransitionScope<*>
                val from =
                    (
                        nm
                            .initialState as NavBackStackEntry
                    ).destination.route
                        .orEmpty()
                val to =
                    (
                        nm
                            .targetState as NavBackStackEntry
                    ).destination.route
                        .orEmpty()
                val autoPlay =
                    (
                        nm
                            .targetState as NavBackStackEntry
                    ).arguments
                        ?.getString("autoPlayNav")
                        ?.toBooleanStrictOrNull() == true
                return if (from.startsWith("stream/") && to.startsWith("player/") && autoPlay) {
                    // Enter and exit must agree. If only one side skipped the animation, the other
                    // screen would still fade for 350 ms during the jump.
                    ExitTransition.None
                } else {
                    fadeOut(
                        tween(durationMillis = 350),
                    )
                }
            }
            9 -> {
                // Kind 9 covers the reverse direction, player/ back to stream/.
                val nm = p1 as AnimatedContentTransitionScope<*>
                val from =
                    (
                        nm
                            .initialState as NavBackStackEntry
                    ).destination.route
                        .orEmpty()
                val to =
                    (
                        nm
                            .targetState as NavBackStackEntry
                    ).destination.route
                        .orEmpty()
                // Unlike kinds 7 and 8, the flag comes from the initial entry. The player route
                // pattern declares autoPlayNav and the stream route pattern does not, so the
                // leaving player entry holds it.
                val autoPlay =
                    (
                        nm
                            .initialState as NavBackStackEntry
                    ).arguments
                        ?.getString("autoPlayNav")
                        ?.toBooleanStrictOrNull() == true
                return if (from.startsWith("player/") && to.startsWith("stream/") && autoPlay) {
                    EnterTransition.None
                } else {
                    fadeIn(tween(durationMillis = 350))
                }
            }
            10 -> {
                p1.let {
                    // Kind 10 pops back to the stream destination, named by its full route
                    // pattern. The string must equal the pattern the destination was registered
                    // with, or no back stack entry matches.
                    val navGraphBuilder = p1 as NavOptionsBuilder
                    navGraphBuilder.popUpTo(
                        "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}",
                    ) {
                        // Kind 2 sets inclusive, so the stream entry itself is removed as well.
                        // launchSingleTop then avoids a second copy when the new destination is
                        // already on top.
                        NavGraphBuilderLambda(2)(this)
                    }
                    navGraphBuilder.launchSingleTop = true
                }
            }
            11 -> {
                // Kind 11 is the exit side of kind 9. Leaving the player for a stream/ route with
                // the player's autoPlayNav "true" skips the fade-out, matching kind 9's skipped
                // fade-in.
                val nm = p1 as AnimatedContentTransitionScope<*>
                val from =
                    (
                        nm
                            .initialState as NavBackStackEntry
                    ).destination.route
                        .orEmpty()
                val to =
                    (
                        nm
                            .targetState as NavBackStackEntry
                    ).destination.route
                        .orEmpty()
                val autoPlay =
                    (
                        nm
                            .initialState as NavBackStackEntry
                    ).arguments
                        ?.getString("autoPlayNav")
                        ?.toBooleanStrictOrNull() == true
                return if (from.startsWith("player/") && to.startsWith("stream/") && autoPlay) {
                    ExitTransition.None
                } else {
                    fadeOut(
                        tween(durationMillis = 350),
                    )
                }
            }
            // Kinds 12 to 14 only set the string type. nullable stays at the builder's default of
            // false and no default value is set, so a value is needed for the route to resolve.
            12 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                }
            }
            13 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                }
            }
            14 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                }
            }
            // Kinds 15 to 17 and 19 to 26 declare an optional string argument. With nullable true
            // and default null, a query parameter left out of the route arrives as null instead of
            // failing the match.
            15 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            16 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            17 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            18 -> {
                p1.let {
                    // Kind 18 pops back to the player destination by its full route pattern, which
                    // lists every player query argument. The inner popUpTo block comes from
                    // NavRouteBuilder(14), and launchSingleTop is set as in kind 10.
                    val navGraphBuilder = p1 as NavOptionsBuilder
                    navGraphBuilder.popUpTo(
                        "player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}",
                    ) {
                        NavRouteBuilder(14)(this)
                    }
                    navGraphBuilder.launchSingleTop = true
                }
            }
            19 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            20 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            21 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            22 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            23 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            24 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            25 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            26 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = null
                }
            }
            27 -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    // Kind 27 and the else branch default to the string "false" rather than null.
                    // An omitted flag then reads as "false", which toBooleanStrictOrNull turns
                    // into false, while an explicit null is still allowed.
                    navArgumentBuilder.defaultValue = "false"
                }
            }
            28 -> {
                p1.let {
                    // Kind 28 pops to the stream route pattern inclusively through kind 6 but,
                    // unlike kind 10, leaves launchSingleTop unset.
                    val navGraphBuilder = p1 as NavOptionsBuilder
                    navGraphBuilder.popUpTo(
                        "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}",
                    ) {
                        NavGraphBuilderLambda(6)(this)
                    }
                }
            }
            else -> {
                p1.let {
                    val navArgumentBuilder = p1 as NavArgumentBuilder
                    navArgumentBuilder.type = NavType.StringType
                    navArgumentBuilder.nullable = true
                    navArgumentBuilder.defaultValue = "false"
                }
            }
        }
        // Only builder kinds reach this line. Kinds 7, 8, 9 and 11 have already returned their
        // transition.
        return Unit
    }
}
