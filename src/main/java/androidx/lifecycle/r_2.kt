package androidx.lifecycle

import android.view.View

/**
 * Effect bodies merged into one class; kind picks the body, and the receiver is the effect's
 * scope. Kind 9 is the main surface's route effect (app/di/ContentLambda.kt id 0), run again each
 * time the current route changes, with the hosting View.
 */
class r_2(val kind: Int, completion: Any?, val first: Any?, val second: Any?) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (kind) {
            else -> {
                val view = first as View
                val route = second as String?
                // The body of this effect is not in the recovered tree. With the View and the
                // route it fits the frame-metrics state that JankStats reads (MainActivity tracks
                // frames with a listener that does nothing), whose library is not served here; so
                // the route reaches no one and the effect does nothing.
            }
        }
    }
}
