/*
 * Renders one of three screens for a navigation destination, chosen by routeIndex, and hands each
 * screen callbacks that wrap the NavController. ComposableRoute is itself the content function.
 * invoke receives the Composer and, in each branch, reads a callback from the composer's
 * remembered slots. It rebuilds the callback on first composition or when target differs from the
 * previous composition, then calls the screen with !hideNav. Remembered slots are read by
 * position, so within a branch the changed/rememberedValue pairs must run in the same order on
 * every composition.
 */
package app.navigation2

import app.library.Item
import app.settings2.SettingToggle
import app.ui.compose4.addonsScreen
import androidx.compose.animation.AnimatedContentScope as NoOpMarker
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composer

/**
 * hideNav is inverted before it reaches each screen. routeIndex 0 and 1 pick fixed screens, and
 * every other value, negative ones included, falls to the else branch.
 */
class ComposableRoute(
    val hideNav: Boolean,
    val target: NavController,
    val routeIndex: Int
): (NoOpMarker, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: NoOpMarker,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        when(routeIndex){
            0->run {
                // Callbacks are remembered and rebuilt only when the navigator changes
                val targetChanged = composer.changed(target)
                // On the first composition rememberedValue returns Composer.Empty, which forces
                // the callback to be built and stored. Later compositions get the stored instance
                // back unless changed(target) reported a new NavController.
                var onBackPress = composer.rememberedValue()
                if (targetChanged || onBackPress === Composer.Empty) {
                    onBackPress = NavActionFunction3(target, 7)
                    composer.updateRememberedValue(onBackPress)
                }
                // The cast is needed because rememberedValue is typed Any?; it holds the
                // NavActionFunction3 stored just above.
                Item.screen(
                    null,
                    !hideNav,
                    onBackPress as NavActionFunction3,
                    composer,
                    0
                )
            }

            // Three callbacks are cached back to back, each in its own remembered slot.
            // Reordering, adding or removing one of these blocks shifts which stored value each
            // rememberedValue call returns.
            1-> run {
                val addonsChanged = composer.changed(target)
                var onAddonsClick = composer.rememberedValue()
                if (addonsChanged || onAddonsClick === Composer.Empty) {
                    onAddonsClick = NavigationAction(target, 1)
                    composer.updateRememberedValue(onAddonsClick)
                }
                val pluginsChanged = composer.changed(target)
                var onPluginsClick = composer.rememberedValue()
                if (pluginsChanged || onPluginsClick === Composer.Empty) {
                    onPluginsClick = NavigationAction(target, 2)
                    composer.updateRememberedValue(onPluginsClick)
                }
                val proxyChanged = composer.changed(target)
                var onProxyClick = composer.rememberedValue()
                if (proxyChanged || onProxyClick === Composer.Empty) {
                    onProxyClick = NavigationAction(target, 3)
                    composer.updateRememberedValue(onProxyClick)
                }
                // All three cached NavigationAction callbacks are passed in the same order they
                // were cached: indexes 1, 2 and 3.
                SettingToggle.screen(
                    !hideNav,
                    onAddonsClick as NavigationAction,
                    onPluginsClick as NavigationAction,
                    onProxyClick as NavigationAction,
                    null,
                    composer,
                    0
                )
            }

            else-> run {
                // This mirrors branch 0 but caches a NavigationAction built with index 13 in place
                // of a NavActionFunction3.
                val targetChanged = composer.changed(target)
                var onBackPress = composer.rememberedValue()
                if (targetChanged || onBackPress === Composer.Empty) {
                    onBackPress = NavigationAction(target, 13)
                    composer.updateRememberedValue(onBackPress)
                }
                addonsScreen(
                    null,
                    !hideNav,
                    onBackPress as NavigationAction,
                    composer,
                    0
                )
            }
        }
       return

    }

}
