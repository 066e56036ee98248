/*
 * Draws one selectable row: a tinted icon, a weighted label and a round color swatch at the end.
 * The icon uses the accent color only when highlight holds true and selected is set, and both icon
 * and label are faded by alpha while the swatch is not. The swatch is solid when isDefault is
 * false and swatchColor has nonzero alpha, otherwise it is a gray ring holding a white-gray-white
 * diagonal gradient. The placeholder box reuses the outer row's node constructor and setters, and
 * its node closes before the row's endNode.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.Typography
import app.compose.LoweredCalls
import app.compose.LoweredCallsUpdate
import app.theme.AppColors as ColorTokens

@OptIn(InternalComposeApi::class)
class StatusCard(
    val selected: Boolean,
    val alpha: Float,
    val icon: ImageVector,
    val label: String,
    val isDefault: Boolean,
    val swatchColor: Long,
    val highlight: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        flags: Int,
    ) {
        val v = composer as Composer
        if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val baseModifier = Modifier
            val rowModifier = baseModifier.fillMaxWidth(1.0f).padding(14.dp, 12.dp)
            val rowPolicy = LoweredCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, v, 48)
            val keyHash = v.compositeKeyHashCode.hashCode()
            val localMap = v.currentCompositionLocalMap
            val materialized = LoweredCalls.materializeModifier(v, rowModifier)
            val constructor = LoweredCalls.ComposeUiNode_Constructor()
            // Opens the outer row node; everything emitted until the final endNode becomes its
            // child, in the order icon, spacer, label, swatch.
            v.startReusableNode()
            if (v.inserting) {
                v.createNode(constructor)
            } else {
                v.useNode()
            }
            // The setters are kept in locals so the placeholder box below can apply them to its
            // own node.
            val setMeasurePolicy = LoweredCalls.ComposeUiNode_SetMeasurePolicy()
            LoweredCalls.Updater_set(v, rowPolicy, setMeasurePolicy)
            val setLocalMap = LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals()
            LoweredCalls.Updater_set(v, localMap, setLocalMap)
            val setKeyHash = LoweredCalls.ComposeUiNode_SetCompositeKeyHash()
            LoweredCalls.Updater_init(v, keyHash, setKeyHash)
            val applyKeyHash = LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion()
            LoweredCalls.Updater_reconcile(v, applyKeyHash)
            val setModifier = LoweredCalls.ComposeUiNode_SetModifier()
            LoweredCalls.Updater_set(v, materialized, setModifier)

            // highlight.value is cast to Boolean and throws ClassCastException for anything else;
            // true with selected false still gives iconMuted.
            val iconColor = if ((highlight.value as Boolean) && selected) ColorTokens.accent else ColorTokens.iconMuted
            // The icon tint and, below, the label color are both copied with the card's alpha.
            val iconTint = LoweredCalls.Color_copy(iconColor.value.toLong(), alpha)
            val iconModifier = baseModifier.size(22.dp)
            LoweredCalls.Icon(icon, null, iconModifier, iconTint, v, 432, 0)
            LoweredCalls.Spacer(baseModifier.width(16.dp), v, 0)

            val textStyle = (v.consume(LocalTypography) as Typography).bodyLarge
            val textColor = LoweredCalls.Color_copy(ColorTokens.textSecondary.value.toLong(), alpha)
            // Always false since 1.0f exceeds zero; the weight with fill true gives the label all
            // leftover width, keeping the swatch against the row's end.
            if (!(1.0f > 0.0)) {
                LoweredCallsUpdate.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weight = with(LoweredCalls.RowScopeInstance()) { Modifier.weight(1.0f, true) }
            LoweredCalls.Text(label, weight, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, v, 0, 3120, 55288)

            val rectangleShape = RectangleShape
            // Solid swatch for a visible color, otherwise a gradient placeholder
            if (!isDefault && Color(swatchColor.toULong()).alpha != 0.0f) {
                // Distinct replace group keys let the composer swap the solid and placeholder
                // swatches when isDefault or the color's alpha changes.
                v.startReplaceGroup(563011738)
                val swatchModifier = baseModifier.size(28.dp)
                val circle = CircleShape
                // swatchColor is read as a packed Color value; a color whose alpha is 0, such as
                // the packed value of Color.Transparent, never reaches this branch.
                LoweredCalls.Box(swatchModifier.clip(circle).background(Color(swatchColor.toULong()), rectangleShape).border(2.dp, ColorTokens.outline, circle), v, 0)
                v.endReplaceGroup()
            } else {
                v.startReplaceGroup(562163454)
                val swatchModifier = baseModifier.size(28.dp)
                val circle = CircleShape
                val clipped = swatchModifier.clip(circle)
                val middleColor = Color.Gray
                val boxModifier = clipped.background(middleColor, rectangleShape).border(2.dp, ColorTokens.outline, circle)
                // A top-start box policy without min-constraint propagation; the inner gradient
                // box still fills it through fillMaxSize.
                val boxPolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = v.compositeKeyHashCode.hashCode()
                val boxLocalMap = v.currentCompositionLocalMap
                val boxMaterialized = LoweredCalls.materializeModifier(v, boxModifier)
                // Nested node for the placeholder, created or reused the same way as the row and
                // written with the row's setters.
                v.startReusableNode()
                if (v.inserting) {
                    v.createNode(constructor)
                } else {
                    v.useNode()
                }
                LoweredCalls.Updater_set(v, boxPolicy, setMeasurePolicy)
                LoweredCalls.Updater_set(v, boxLocalMap, setLocalMap)
                LoweredCalls.Updater_init(v, boxKeyHash, setKeyHash); LoweredCalls.Updater_reconcile(v, applyKeyHash)
                LoweredCalls.Updater_set(v, boxMaterialized, setModifier)
                val fillMaxSize = Modifier.fillMaxSize()
                val edgeColor = Color.White
                val colors = listOf(edgeColor, middleColor, edgeColor)
                // Offset.Zero to Offset.Infinite runs the gradient from the box's top-left to its
                // bottom-right, white at both ends and gray in the middle.
                LoweredCalls.Box(fillMaxSize.background(Brush.linearGradient(colors, Offset.Zero, Offset.Infinite)), v, 6)
                // Closes the placeholder node before its replace group ends, so the endNode below
                // closes the row itself.
                v.endNode()
                v.endReplaceGroup()
            }
            v.endNode()
        } else {
            v.skipToGroupEnd()
        }
    }
}
