/*
 * Runs a one-shot effect picked by id when the controls turn visible. Id 0 waits 350 ms, then
 * requests focus on a FocusRequester. Any other id fills controlsAlpha linearly to 1 and then sets
 * a MutableState flag. Both paths return early unless visible is true and wasVisible is false, so
 * they act only on a hidden-to-visible change. The untyped controlsVisibleState must hold the type
 * its id expects, or the cast throws.
 */
package app.player2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoHideEffect(
    val id: Int,
    val visible: Boolean,
    val wasVisible: Boolean,
    val controlsAlpha: Animatable<Float, AnimationVector1D>?,
    // A FocusRequester for id 0, a MutableState<Boolean> otherwise
    val controlsVisibleState: Any
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) {
        val controlsAlpha = controlsAlpha
        val controlsVisibleState = controlsVisibleState
        when (id) {
            0 -> {
                if (!visible || wasVisible) {
                    return
                }
                delay(350L)
                val focusRequester = controlsVisibleState as FocusRequester
                // runCatching swallows the exception requestFocus throws when the requester is not
                // attached to any node.
                runCatching { focusRequester.requestFocus() }
            }

            else -> {
                val state = controlsVisibleState as MutableState<Boolean>
                // This also returns when the flag is already true, so a finished fill does not run
                // again.
                if (!visible || state.value || wasVisible) {
                    return
                }
                val animatable = controlsAlpha as Animatable<Float, AnimationVector1D>
                // Run the remaining progress at the pace of a 10 s full run
                val remaining = ((1f - animatable.value) * 10000).toInt()
                // For example, a value of 0.4 gives 6000 ms. At 1.0, remaining is 0, and
                // coerceAtLeast(1) keeps the tween duration positive.
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = remaining.coerceAtLeast(1),
                        easing = LinearEasing
                    )
                )
                state.value = true
            }
        }
    }
}
