package app.ui.content

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import app.motion.c0_2
import app.motion.d0_2
import app.motion.d_2
import app.motion.i1_2

// The library part of the R8-merged ActionThunk (app.ui.content), moved here unchanged: its else
// branch is animation-core's InfiniteTransition animateValue side effect (TransitionAnimationState
// updateValues: new bounds and spec, a new TargetBasedAnimation, refresh needed, not finished, start
// on the next frame). The real library's copy is built; the when is a statement, so it needs no
// fallback.

            // Rebuilds the animation when either of its bounds changed
            else -> {
                val startValue = first as Float
                val animationState = second as d0_2
                val endValue = third as Float
                val animationSpec = fourth as c0_2
                // g and h hold the bounds last applied. Equal floats leave the running state
                // untouched, so calls with unchanged bounds do not restart it.
                if (startValue != animationState.g || endValue != animationState.h) {
                    animationState.g = startValue
                    animationState.h = endValue
                    animationState.j = i1_2(
                        animationSpec,
                        d_2.j,
                        startValue,
                        endValue,
                        null,
                    )
                    animationState.n.b.value = true
                    animationState.k = false
                    animationState.l = true
                }
            }
*/
