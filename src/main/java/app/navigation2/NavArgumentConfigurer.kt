package app.navigation2

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of NavigationAction's routes. Kind 8 (the first-run layout choice going on to
 * "home") takes "layout_selection" off the back stack, so back from home leaves the app.
 */
class NavArgumentConfigurer(private val kind: Int) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("layout_selection") { inclusive = true }
    }
}
