/*
 * Runs one of two suspend-driven UI sequences, chosen by variant, with enabled acting as a shared
 * busy flag. Variant 2 waits two frames and then requests focus, but only in forward mode while
 * enabled is set and neither highlight nor guard is set. Any other variant, in forward mode,
 * animates target, the highlight animation and each item in, holds for five seconds, animates them
 * out in reverse, and then invokes callback. In backward mode it instead snaps everything to zero
 * at once.
 */
package app.player2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Each branch uses only some of the nullable parameters and dereferences them with !!, so a null
 * in one that branch needs throws.
 */
internal class PulseSequence(
    private val variant: Int,
    private val forward: Boolean,
    private val enabled: MutableState<Boolean>,
    private val highlight: MutableState<Boolean>?,
    private val guard: MutableState<Boolean>?,
    private val target: Animatable<Float, AnimationVector1D>?,
    private val highlightAnim: Animatable<Float, AnimationVector1D>?,
    private val count: Int,
    private val items: List<Animatable<Float, AnimationVector1D>>?,
    private val callback: (() -> Unit)?,
    private val connection: FocusRequester?
){

    suspend fun run() {
        if (variant == 2) runGuard() else {
            val list = items!!
            val cb = callback!!
            val k = target!!
            val l = highlightAnim!!
            val m = count
            val p = enabled
            if(forward) {
                val highlight = l
                // A forward run that finds enabled already true does nothing, and the flag is set
                // before the first suspension.
                if (!p.value) {
                    p.value = true
                    k.animateTo(1f, tween(300))
                    highlight.animateTo(1f, tween(400, easing = LinearEasing))
                    // Reveal the items one after another
                    for (i in 0 until m) {
                        delay(80L)
                        // Count must not exceed the size of items, or indexing throws; with count
                        // 3 the reveal spends 240 ms in delays plus three 200 ms animations.
                        list[i].animateTo(1f, tween(200))
                    }
                    delay(5000L)
                    // Hide them again in reverse order
                    var i = m - 1
                    while (-1 < i) {
                        delay(60L)
                        list[i].animateTo(0f, tween(150))
                        i--
                    }
                    delay(100L)
                    highlight.animateTo(0f, tween(300, easing = LinearEasing))
                    delay(200L)
                    k.animateTo(0f, tween(200))
                    p.value = false
                    cb.invoke()
                }
            } else {
                val highlight = l
                val b = p.value
                // Nothing is reset, and callback is not invoked, unless a sequence is marked
                // active.
                if (!b) return
                // Reset everything immediately without animation
                var i = m - 1
                while (-1 < i) {
                    list[i].snapTo(0f)
                    i--
                }
                highlight.snapTo(0f)
                k.snapTo(0f)
                p.value = false
                cb.invoke()
            }
        }
    }

    private suspend fun runGuard(){
        val seq = this
        val sg = seq.guard!!
        val sc = seq.connection!!
        if (!seq.forward) {
            return
        }
        if (!seq.enabled.value || seq.highlight!!.value || sg.value) {
            return
        }
        // Wait two frames before requesting focus
        var ti = 0
        while (ti < 2) {
            withFrameNanos { }
            ti++
        }
        // RunCatching discards any exception from requestFocus, so enabled is still cleared.
        runCatching { sc.requestFocus() }
        seq.enabled.value = false
    }

}
