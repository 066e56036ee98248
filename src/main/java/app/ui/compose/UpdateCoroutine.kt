package app.ui.compose

import androidx.compose.animation.AnimData
import androidx.compose.animation.SizeAnimationModifierNode
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.tween
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import app.anchors.Anchor
import app.gesture.GestureState
import app.gesture.initialVelocity

/** Launched animation blocks; [duration] holds a packed Color (type 0) or a packed IntSize (type 2). */
class UpdateCoroutine(
    val type: Int,
    val duration: Long,
    val source: Any,
    val target: Any
) {
    constructor(
        source: AnimData,
        duration: Long,
        target: SizeAnimationModifierNode
    ) : this(2, duration, source, target)

    /**
     * Type 0 expects Animatable<Color> and FocusState, type 1 GestureState and Anchor, and any
     * other type AnimData and SizeAnimationModifierNode.
     */
    suspend fun run() {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = source as Animatable<Color, *>
                val focusState = target as FocusState
                // On focus, fades over 150 ms to the packed color; without focus, fades to
                // transparent.
                val color = if (focusState.isFocused) Color(duration.toULong()) else Color.Transparent
                animatable.animateTo(
                    targetValue = color,
                    animationSpec = tween(150)
                )
            }
            1 -> {
                val gestureState = source as GestureState
                val velocity = initialVelocity(gestureState)
                val animator = gestureState.animator
                animator.animateTo("start", target as Anchor, velocity)
                gestureState.position
            }
            else -> {
                val node = target as SizeAnimationModifierNode
                val data = source as AnimData
                // The target size is unpacked with width from the high 32 bits and height from the
                // low 32 bits.
                val result = data.anim.animateTo(
                    IntSize((duration shr 32).toInt(), duration.toInt()),
                    node.animationSpec
                )
                // The listener gets the start and final sizes only when the animation reaches its
                // target, not when it stops at a bound.
                if (result.endReason == AnimationEndReason.Finished) {
                    node.listener?.invoke(data.startSize, result.endState.value)
                }
            }
        }
    }
}
