/*
 * Moves an animation state to a target value inside a coroutine scope. When start and target
 * differ, it seeds the animator with the start value, time 0 and the velocity, and publishes the
 * start value in state.h. When they match and state.i already holds that value, it does nothing
 * more.
 */
package app.motion

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.motion.p1_2
import app.motion.y0

class AnimateToTargetSuspend(private val startValue: Any?, private val targetValue: Any?, private val state: y0, private val animator: p1_2, private val velocity: Float) {

    suspend fun run() {
        coroutineScope {
            if (startValue != targetValue) {
                y0.E0(state)
            } else {
                state.t = null
                // Already at the requested value: nothing to animate.
                if (state.i.value == startValue) {
                    return@coroutineScope
                }
            }
            if (startValue != targetValue) {
                animator.q(startValue)
                animator.o(0L)
                state.h.value = startValue
                animator.k(velocity)
            }
            state.N0(velocity)
            if (state.s.i()) {
                // The child runs inside coroutineScope, so run() does not return until it
                // finishes.
                launch(block = d8.o0_2(21, null, state))
            } else {
                state.r = Long.MIN_VALUE
            }
            y0.H0(state)
            state.M0()
        }
    }
}
