package app.settings2

class BackKeyHandler(
    val navigator: w1.k,
    val destinations: Map<SettingsTab, w1.y_2>,
    val expandedState: d1.c1_2,
    val currentRouteState: d1.c1_2,
    val fallbackAction: w1.y_2
) : (j2.b_2) -> Boolean {
    override fun invoke(event: j2.b_2): Boolean {
        val keyEvent = event.a
        var handled = false
        // Once this check passes, the handler returns true even if navigation, the destination and
        // the fallback all fail.
        if (j2.c_2.c(keyEvent) == 2 && j2.a_2.a(j2.c_2.a(keyEvent.keyCode), j2.a_2.f)) {
            if (!(navigator as w1.p_2).h(3, true)) {
                expandedState.value = false
                // Try the current route's target first, then fall back
                val destination = destinations[currentRouteState.value as SettingsTab?]
                if (destination != null) {
                    // A throwing destination counts as unhandled, so the fallback runs. A null or
                    // unmapped route reaches the fallback too.
                    handled = runCatching { destination.a() }.isSuccess
                }
                if (!handled) {
                    runCatching { fallbackAction.a() }
                }
            }
            handled = true
        }
        return handled
    }
}
