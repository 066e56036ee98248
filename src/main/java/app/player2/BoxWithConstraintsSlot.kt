/*
 * Renders a seek preview bar inside a BoxWithConstraints as three layers: a full-width track, a
 * row of five ticks, and a 22dp thumb. The thumb is emitted last so it draws on top. The row's
 * layout node is created or reused by hand through the composer, so every start call must stay
 * paired with its end call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.compose.LoweredCalls

// Draws a translucent track with five tick marks and a thumb moved by the given fraction of the free width
@OptIn(InternalComposeApi::class)
class BoxWithConstraintsSlot(private val seekPreviewFraction: Float) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(p1: BoxWithConstraintsScope, p2: Composer, p3: Int) {
        var i = p3
        val boxAlignment = Alignment.CenterStart
        // If bits 1-2 of the mask hold no change state for the scope, it is checked now: 4 is
        // added if the composer reports p1 changed, 2 if not.
        if ((i and 6) == 0) {
            i = i or if (p2.changed(p1)) 4 else 2
        }
        // Skipping is possible only when the bits under mask 0x13 equal 18 (bits 1 and 16 set, bit
        // 0 clear), so a changed scope, which sets 4 instead of 2, always emits.
        val shouldRender = (i and 0x13) != 18
        val forceFlag = i and 1
        val composer = p2
        if (composer.shouldExecute(shouldRender, forceFlag)) {
            val trackH = 22f
            // Example: maxWidth 300dp at fraction 0.5 gives (300 - 22) * 0.5 = 139dp; at fraction
            // 1 the 22dp thumb ends exactly at 300dp, so it stays inside the box.
            val w = (p1.maxWidth.value - trackH) * seekPreviewFraction
            val modifierCompanion = Modifier
            val trackModifier = modifierCompanion.fillMaxWidth(1.0f).height(Dp(4f)).clip(RoundedCornerShape(Dp(2f)))
            val boxScope = BoxScopeInstance
            val alignedTrack = with(boxScope) { trackModifier.align(boxAlignment) }
            val trackColor = Color.White.copy(alpha = 0.15f)
            val shape = RectangleShape
            LoweredCalls.Box(alignedTrack.background(trackColor, shape), composer, 0)
            val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
            val measurePolicy = LoweredCalls.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = LoweredCalls.materializeModifier(composer, rowModifier)
            val node = ComposeUiNode.Constructor
            // Opened here and closed by endNode after the ticks; the node is created only while
            // inserting and reused otherwise.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(node)
            } else {
                composer.useNode()
            }
            LoweredCalls.Updater_set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            LoweredCalls.Updater_set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            LoweredCalls.Updater_init(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            LoweredCalls.Updater_reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            LoweredCalls.Updater_set(composer, materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(1119793287)
            // Five tick marks, the middle one taller
            for (tick in 0 until 5) {
                // Index 2 is the middle of five, so it is 13dp tall and the rest 9dp; SpaceBetween
                // places the first and last ticks at the row's edges.
                val tickHeight = if (tick == 2) 13f else 9f
                LoweredCalls.Box(
                    modifierCompanion.width(Dp(1f)).height(Dp(tickHeight)).background(Color.White.copy(alpha = 0.22f), shape),
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
            // Offset shifts the thumb right from the CenterStart edge by w.
            val thumbModifier = with(boxScope) { modifierCompanion.offset(x = Dp(w)).align(boxAlignment) }.width(Dp(trackH))
            val thumbHeight = 8f
            // An 8dp corner radius on an 8dp-tall thumb rounds both ends fully.
            LoweredCalls.Box(
                thumbModifier.height(Dp(thumbHeight)).clip(RoundedCornerShape(Dp(thumbHeight))).background(Color.White.copy(alpha = 0.95f), shape),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
