package app.ui.compose

// Library code R8 merged into UpdateCoroutine (types 1 and 2: an anchored-drag settle and
// animateContentSize's size animation); the real library's copies are the ones built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import androidx.compose.animation.AnimData
import androidx.compose.animation.SizeAnimationModifierNode
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize
import app.anchors.Anchor
import app.gesture.GestureState
import app.gesture.initialVelocity
    constructor(
        source: AnimData,
        duration: Long,
        target: SizeAnimationModifierNode
    ) : this(2, duration, source, target)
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
*/
