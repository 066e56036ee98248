package app.ui.compose

import app.motion.d_2
import w.t1_2
import app.ui.util.a_2

/**
 * One animated scroll step started from a key press: modes 0 and 1 scroll by a fixed
 * offset, modes 2 and 3 move the position by 260 clamped to the scroll range.
 */
class ScrollStepAction(private val mode: Int, private val scroll: t1_2) {
    suspend fun run() {
        when (mode) {
            0 -> a_2.a(scroll, 150f, d_2.n(0f, 0f, null, 7))
            1 -> a_2.a(scroll, -150f, d_2.n(0f, 0f, null, 7))
            2 -> {
                // Example: position 900 with max 1000 gives 1160, which is clamped to 1000.
                val upper = scroll.a.g() + 260
                val max = scroll.e.g()
                t1_2.f(scroll, if (upper > max) max else upper)
            }
            else -> {
                val lower = scroll.a.g() - 260
                // Example: position 100 gives -160, which is clamped to 0, so the position never
                // goes negative.
                t1_2.f(scroll, if (lower < 0) 0 else lower)
            }
        }
    }
}
