package app.ui.compose

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

/**
 * One animated scroll step started from a key press: modes 0 and 1 scroll by a fixed
 * offset, modes 2 and 3 move the position by 260 clamped to the scroll range.
 */
class ScrollStepAction(private val mode: Int, private val scroll: ScrollState) {
    suspend fun run() {
        when (mode) {
            0 -> scroll.animateScrollBy(150f, spring())
            1 -> scroll.animateScrollBy(-150f, spring())
            2 -> {
                // Example: position 900 with max 1000 gives 1160, which is clamped to 1000.
                val upper = scroll.value + 260
                val max = scroll.maxValue
                scroll.animateScrollTo(if (upper > max) max else upper)
            }
            else -> {
                val lower = scroll.value - 260
                // Example: position 100 gives -160, which is clamped to 0, so the position never
                // goes negative.
                scroll.animateScrollTo(if (lower < 0) 0 else lower)
            }
        }
    }
}
