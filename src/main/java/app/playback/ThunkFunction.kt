package app.playback

import androidx.navigation.NavController

/**
 * Back from the details page (kind 1): with returnToHomeOnBack the back stack is popped to "home",
 * otherwise the previous entry shows.
 */
class ThunkFunction(
    private val kind: Int,
    private val navigator: NavController,
    private val returnToHomeOnBack: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (returnToHomeOnBack && navigator.popBackStack("home", false)) return
        navigator.popBackStack()
    }
}
