/*
 * Builds one card's row by calling the Compose composer directly: it creates or reuses a layout
 * node, sets its measure policy, composition locals, key hash and modifier, then emits the title
 * text and, for a positive count, a spacer and a badge. The untyped invoke arguments arrive with
 * the Composer second and the changed-flags Int third, and the first is never read. The calls must
 * stay in order: startReusableNode, then createNode or useNode, then the node setters, then the
 * children, and endNode last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.Typography
import app.compose.LoweredCalls

/** Card content: a row with the item's title and, when the count is positive, a count badge. */
@OptIn(InternalComposeApi::class)
class CardContent(
    @JvmField val item: SubtitleLanguageRailItem,
    @JvmField val text: Long,
    @JvmField val selected: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // When composer.T rejects the flags masked with 0x11, the row is not built and
        // composer.skipToGroupEnd() runs instead.
        val parametersChanged = (changed and 0x11) != 16
        if (composer.shouldExecute(parametersChanged, changed and 1)) {
            val modifier = Modifier
            // The row fills the full width and is padded 10 dp horizontally and 8 dp vertically.
            val rowModifier = modifier.fillMaxWidth(1.0f).padding(Dp(10f), Dp(8f))
            // SpaceBetween puts the title at the start and the spacer and badge at the end, both
            // centred vertically.
            val measurePolicy = LoweredCalls.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            // The composite key hash is a Long, so java.lang.Long.hashCode folds it into the Int
            // that the key-hash setter receives.
            val compoundKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val localMap = composer.currentCompositionLocalMap
            // The modifier is materialized against the composer before it is set on the node
            // below.
            val materialized = LoweredCalls.materializeModifier(composer, rowModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // inserting is true when this group is composed for the first time, so a new node is
            // built from the factory; on recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These setters target the node opened just above, so they must run after createNode
            // or useNode and before any child is emitted.
            LoweredCalls.Updater_set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            LoweredCalls.Updater_set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            LoweredCalls.Updater_init(composer, compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
            LoweredCalls.Updater_reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            LoweredCalls.Updater_set(composer, materialized, ComposeUiNode.SetModifier)
            val label = item.label
            val count = item.count
            // The title style is read from the ambient TV Material typography, so it follows the
            // current theme.
            val textStyle = (composer.consume(LocalTypography) as Typography).bodyLarge
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The title gets a weight element of 1 with fill false, so it takes the row width the
            // badge leaves free; item.label is its text.
            LoweredCalls.Text(
                label, LayoutWeightElement(1.0f, false), text, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                textStyle, composer, 0, 3120, 55288
            )
            // The badge appears only for a positive value. Zero or a negative value leaves just
            // the title. Both branches start with their own key and end with composer.endReplaceGroup().
            if (count > 0) {
                // Each branch has its own group key, so when the count moves between zero and a
                // positive value the composer replaces the group instead of matching mismatched
                // slots.
                composer.startReplaceGroup(1964474805)
                LoweredCalls.Spacer(modifier.width(Dp(6f)), composer, 0)
                SubtitleLanguageUi.countBadge(count, selected, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1964643941)
                composer.endReplaceGroup()
            }
            // endNode closes the row node opened by startReusableNode, after both children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
