/*
 * Draws a settings row made of an icon, a title-and-subtitle column and a switch, emitting the
 * layout nodes straight through the composer. The row node opens first, and the column node opens
 * inside it and closes before the switch is added. The final endNode closes the row, so every
 * start must stay paired with its end. The modifier Float acts as an alpha that dims the icon,
 * both texts and most switch colors. The icon takes the rating color only when checkedState and
 * icon are both true, while the switch itself shows icon3.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.Typography
import app.compose.LoweredCalls
import app.compose.LoweredCallsUpdate
import app.theme.AppColors as ColorTokens

@OptIn(InternalComposeApi::class)
class TitledCardContent(
    val icon: Boolean,
    val modifier: Float,
    val icon2: ImageVector,
    val icon3: Boolean,
    val checkedState: MutableState<Boolean>,
    val title: String,
    val subtitle: String
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Row node: icon, text column and switch
        val textModifier = Modifier.fillMaxWidth(1.0f).padding(14.dp, 12.dp)
        // Row children are laid out from the start edge and centered vertically; the policy is set
        // on the node below.
        val row = LoweredCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = LoweredCalls.materializeModifier(composer, textModifier)
        val nodeFactory = LoweredCalls.ComposeUiNode_Constructor()
        // On first composition a new node is created from nodeFactory, and on recomposition the
        // existing node is reused, so one of the two must follow each startReusableNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = LoweredCalls.ComposeUiNode_SetMeasurePolicy()
        // The row node receives its measure policy, composition locals, key hash, a reconcile step
        // and finally the materialized modifier. The column below repeats these same updaters in
        // the same order.
        LoweredCalls.Updater_set(composer, row, setMeasurePolicy)
        val setLocals = LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals()
        LoweredCalls.Updater_set(composer, rowLocals, setLocals)
        val setKeyHash = LoweredCalls.ComposeUiNode_SetCompositeKeyHash()
        LoweredCalls.Updater_init(composer, rowKeyHash, setKeyHash)
        val applyKeyHash = LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion()
        LoweredCalls.Updater_reconcile(composer, applyKeyHash)
        val setModifier = LoweredCalls.ComposeUiNode_SetModifier()
        LoweredCalls.Updater_set(composer, rowModifier, setModifier)

        // With checkedState true but icon false, the icon stays onBackground.
        val tint = if (checkedState.value && icon) ColorTokens.rating else ColorTokens.onBackground
        val alpha = modifier
        val color = LoweredCalls.Color_copy(tint.value.toLong(), alpha)
        LoweredCalls.Icon(icon2, null, Modifier.size(22.dp), color, composer, 432, 0)
        val spacing = 16f
        LoweredCalls.Spacer(Modifier.width(spacing.dp), composer, 0)

        // Column node holding title and subtitle
        if (!(1.0f > 0.0)) {
            LoweredCallsUpdate.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // A weight of 1 with fill makes the text column take all the width left between the icon
        // with its spacer and the switch with its spacer.
        val label = with(LoweredCalls.RowScopeInstance()) { Modifier.weight(1.0f, true) }
        val column = LoweredCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = LoweredCalls.materializeModifier(composer, label)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        LoweredCalls.Updater_set(composer, column, setMeasurePolicy)
        LoweredCalls.Updater_set(composer, columnLocals, setLocals)
        LoweredCalls.Updater_init(composer, columnKeyHash, setKeyHash)
        LoweredCalls.Updater_reconcile(composer, applyKeyHash)
        LoweredCalls.Updater_set(composer, columnModifier, setModifier)
        val typography = LocalTypography
        val titleStyle = (composer.consume(typography) as Typography).bodyLarge
        val titleColor = LoweredCalls.Color_copy(ColorTokens.textPrimary.value.toLong(), alpha)
        LoweredCalls.Text(
            title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            titleStyle, composer, 0, 3120, 55290
        )
        LoweredCalls.Spacer(Modifier.height(2.dp), composer, 0)
        val subtitleStyle = (composer.consume(typography) as Typography).bodySmall
        val secondaryColor = ColorTokens.onBackground
        val subtitleColor = LoweredCalls.Color_copy(secondaryColor.value.toLong(), alpha)
        LoweredCalls.Text(
            subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            subtitleStyle, composer, 0, 3120, 55290
        )
        // Closes the text column, so the spacer and switch below become children of the row.
        composer.endNode()

        LoweredCalls.Spacer(Modifier.width(spacing.dp), composer, 0)
        // Only trackOff skips the alpha. The second accent value gets 0.35 × alpha, so at alpha
        // 0.5 it becomes 0.175.
        val switchColors = SwitchCalls.colors(
            LoweredCalls.Color_copy(ColorTokens.accent(composer), alpha),
            LoweredCalls.Color_copy(ColorTokens.accent(composer), 0.35f * alpha),
            LoweredCalls.Color_copy(secondaryColor.value.toLong(), alpha),
            ColorTokens.trackOff.value.toLong(),
            composer,
            65484
        )
        // The switch's checked state comes from icon3, not from checkedState.
        SwitchCalls.Switch(icon3, null, null, false, switchColors, composer, 48)
        // Closes the row node opened at the top.
        composer.endNode()
    }
}
