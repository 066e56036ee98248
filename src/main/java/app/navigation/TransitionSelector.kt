package app.navigation

import kotlin.jvm.internal.Lambda

/**
 * Picks between two transition builders for a navigation scope: kind 0 yields the t.o0_2 result
 * for the entry from scope.c(), any other kind the t.p0_2 result for the entry from scope.b(). The
 * animated builder is used while the navigator's popInProgress flag is true or ng.b_2.p(state)
 * holds, the instant one otherwise.
 */
class TransitionSelector(
    val navigator: ComposeNavigator,
    val animatedTransition: (Any?) -> Any?,
    val instantTransition: (Any?) -> Any?,
    val state: d1.c1_2,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    
    override fun invoke(v: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = v as t.r_2
                // The entry's destination must be a Destination, or the cast throws before any
                // builder runs.
                val destination = (scope.c() as e5.k).h as Destination
                if (navigator.popInProgress.value as Boolean || ng.b_2.p(state)) {
                    // Walks the destination hierarchy; the entries are not used.
                    for (parent in kf.l_2.I(destination)) {
                    }
                    animatedTransition(scope) as t.o0_2
                } else {
                    for (parent in kf.l_2.I(destination)) {
                    }
                    instantTransition(scope) as t.o0_2
                }
            }

            else -> {
                val scope = v as t.r_2
                val destination = (scope.b() as e5.k).h as Destination
                if (navigator.popInProgress.value as Boolean || ng.b_2.p(state)) {
                    for (parent in kf.l_2.I(destination)) {
                    }
                    animatedTransition(scope) as t.p0_2
                } else {
                    for (parent in kf.l_2.I(destination)) {
                    }
                    instantTransition(scope) as t.p0_2
                }
            }
        }
    }
}
