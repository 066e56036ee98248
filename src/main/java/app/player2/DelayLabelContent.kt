/*
 * Builds one row of the subtitle delay panel inside a column, with the tab title on the left and
 * the current delay on the right, centered vertically. The row's layout node is created or reused
 * directly through the composer. It must be closed by endNode after both texts are emitted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.Typography
import app.compose.LoweredCalls
import com.skrcatelog.app.R

// Row with the subtitle delay title and the signed delay in milliseconds
@OptIn(InternalComposeApi::class)
class DelayLabelContent(private val delayMs: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p: ColumnScope, p2: Composer, p3: Int) {
        // Emission is skipped only when the mask under 0x11 equals 16, meaning bit 16 is set and
        // bit 0 is clear.
        val shouldRender = (p3 and 0x11) != 16
        val forceFlag = p3 and 1
        val composer = p2
        if (composer.shouldExecute(shouldRender, forceFlag)) {
            // The two padding values are 12dp horizontal and 10dp vertical.
            val mod = Modifier.fillMaxWidth(1.0f).padding(Dp(12f), Dp(10f))
            val mp = LoweredCalls.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val comp = composer.currentCompositionLocalMap
            val modifier = LoweredCalls.materializeModifier(composer, mod)
            val node = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(node)
            } else {
                composer.useNode()
            }
            LoweredCalls.Updater_set(composer, mp, ComposeUiNode.SetMeasurePolicy)
            LoweredCalls.Updater_set(composer, comp, ComposeUiNode.SetResolvedCompositionLocals)
            LoweredCalls.Updater_init(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            LoweredCalls.Updater_reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            LoweredCalls.Updater_set(composer, modifier, ComposeUiNode.SetModifier)
            val res = LoweredCalls.stringResource(R.string.subtitle_tab_delay, composer, 0)
            val local = LocalTypography
            val titleStyle = (composer.consume(local) as Typography).bodyMedium
            val textColor = LoweredCalls.getWhite()
            LoweredCalls.Text(res, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0, 65530)
            // Positive values get an explicit plus sign and negatives keep their own minus: 250
            // gives "+250ms", -250 gives "-250ms", 0 gives "0ms".
            val delayText = if (delayMs > 0) "+${delayMs}ms" else if (delayMs < 0) "${delayMs}ms" else "0ms"
            val valueStyle = (composer.consume(local) as Typography).bodyMedium
            // Same bodyMedium style as the title, but the white text color is at 0.7 alpha.
            LoweredCalls.Text(
                delayText, null, LoweredCalls.Color_copy(textColor, 0.7f),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                valueStyle,
                composer, 384, 0, 65530
            )
            // Closes the row node opened by startReusableNode; both Text calls above become its
            // children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
