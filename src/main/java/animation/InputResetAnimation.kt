package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * The flash of a text field that was just cleared: the value jumps to 1 and eases back to 0
 * (SyncCoroutine clearQuery).
 */
suspend fun animateInputReset(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.snapTo(1f)
    animatable.animateTo(0f, tween(durationMillis = 300))
}
