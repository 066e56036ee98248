package app.motion

import androidx.compose.animation.AnimatedContentTransitionScope

/**
 * Vertical slide offset of an AnimatedContent transition, from the content's full height: kind 0
 * brings the new content in from a quarter of its height below, any other kind moves the old
 * content out by a quarter of its height upwards. The transition's scope is taken, not read.
 */
class SlideOffsetLambda(
    scope: AnimatedContentTransitionScope<*>,
    private val kind: Int,
) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = when (kind) {
        0 -> fullHeight / 4
        else -> -fullHeight / 4
    }
}
