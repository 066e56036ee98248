/*
 * Moves an Animatable Dp toward one target, either snapping or running a spring chosen from
 * interactions. The interaction behind the previous target (prevAction) takes priority. Without
 * it, an interaction is inferred from which spec level the animatable was last heading to. Any
 * case without a matching spec falls back to an instant snap. animate() suspends until the
 * animation or snap finishes.
 */
package app.layout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import app.elevation.HoveredOutgoingElevationSpec
import app.elevation.IncomingElevationSpec
import app.elevation.OutgoingElevationSpec

/**
 * Animate a single DP value with a spec chosen from the current and the previous interaction.
 */
class DpAnimator(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val targetDp: Dp,
    private val animate: Boolean,
    private val spec: OsdDpSpec,
    private val prevAction: Interaction?
) {
    suspend fun animate() {
        // Skip if value unchanged
        if (animatable.targetValue == targetDp) return

        if (!animate) {
            animatable.snapTo(targetDp)
            return
        }

        // The old target stands for the state being left: a previous target equal to spec.zeroDp
        // counts as a press. When spec levels share a value, the first matching branch wins.
        val currentValue = animatable.targetValue
        val currentAction: Interaction? = when (currentValue) {
            spec.zeroDp -> PressInteraction.Press(Offset.Zero)
            spec.largeDp -> HoverInteraction.Enter()
            spec.mediumDp -> FocusInteraction.Focus()
            else -> null
        }

        val outgoingSpec = OutgoingElevationSpec
        val incomingSpec = IncomingElevationSpec

        // A recognised prevAction always uses the incoming spec. Only without one does the
        // inferred current action pick an outgoing spec, and hovered levels get their own.
        val springSpec: AnimationSpec<Dp>? = when {
            prevAction != null -> when (prevAction) {
                is PressInteraction.Press, is DragInteraction.Start,
                is HoverInteraction.Enter, is FocusInteraction.Focus -> incomingSpec
                else -> null
            }
            currentAction != null -> when (currentAction) {
                is PressInteraction.Press, is DragInteraction.Start -> outgoingSpec
                is HoverInteraction.Enter -> HoveredOutgoingElevationSpec
                is FocusInteraction.Focus -> outgoingSpec
                else -> null
            }
            else -> null
        }

        if (springSpec != null) {
            animatable.animateTo(targetDp, animationSpec = springSpec)
        } else {
            animatable.snapTo(targetDp)
        }
    }
}
