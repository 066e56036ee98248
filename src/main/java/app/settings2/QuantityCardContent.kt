/*
 * Draws one of two centered icon buttons for a quantity control: a 38 dp box node holding a 20 dp
 * minus or plus icon with a localized content description. The box node is emitted directly
 * through the composer. Its measure policy, composition locals, key hash and modifier are written
 * between startReusableNode and endNode, which must stay paired. The tint follows enabledState and
 * is faded by alpha, and when the composer allows skipping the whole group is skipped.
 */
package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.LoweredCalls
import com.skrcatelog.app.R
import app.ui.util.StringResources
import app.theme.AppColors as ColorTokens
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove

// Case 0 draws the decrease button content, any other case the increase button content
@OptIn(InternalComposeApi::class)
class QuantityCardContent(
    val alpha: Float,
    val enabledState: MutableState<Any?>,
    val caseIndex: Int
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * caseIndex is fixed at construction, so an instance always takes the same branch and its
     * group layout stays stable between recompositions.
     */
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        when (caseIndex) {
            0 -> {
                // The mask keeps only bits 0 and 4 of changed. For example, changed = 16 gives 16,
                // which makes the first argument false so the composer may skip, while changed =
                // 17 gives 17 and the body runs.
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val alignment = Alignment.Center
                    val baseModifier = Modifier
                    val paddedModifier = baseModifier.size(38.dp)
                    val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(alignment, false)
                    val key = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeModifier = LoweredCalls.materializeModifier(composerImpl, paddedModifier)
                    val nodeFactory = LoweredCalls.ComposeUiNode_Constructor()
                    // While inserting, a new layout node is created from nodeFactory; on
                    // recomposition the node already at this position is reused instead.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // These values are written to the node after it is created or reused and
                    // before the child is emitted, so the Icon below is placed by the centered box
                    // policy.
                    LoweredCalls.Updater_set(composerImpl, measurePolicy, LoweredCalls.ComposeUiNode_SetMeasurePolicy())
                    LoweredCalls.Updater_set(composerImpl, localMap, LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals())
                    LoweredCalls.Updater_init(composerImpl, key, LoweredCalls.ComposeUiNode_SetCompositeKeyHash())
                    LoweredCalls.Updater_reconcile(composerImpl, LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion())
                    LoweredCalls.Updater_set(composerImpl, nodeModifier, LoweredCalls.ComposeUiNode_SetModifier())
                    val removeIcon = Icons.Filled.Remove
                    val string = StringResources.getString(composerImpl, R.string.cd_decrease)
                    val colorTextTertiary = ColorTokens.textTertiary
                    // Enabled uses textTertiary and disabled uses focusRing, each then given the
                    // constructor's alpha; enabledState must hold a non-null Boolean or the cast
                    // throws.
                    val tint = LoweredCalls.Color_copy(
                        (if (enabledState.value as Boolean) colorTextTertiary else ColorTokens.focusRing).value.toLong(),
                        alpha
                    )
                    // The 20 dp icon sits centered in the 38 dp box, leaving (38 - 20) / 2 = 9 dp
                    // on each side.
                    LoweredCalls.Icon(
                        removeIcon,
                        string,
                        baseModifier.size(20.dp),
                        tint,
                        composerImpl,
                        384,
                        0
                    )
                    // Closes the node opened by startReusableNode; moving or dropping it would
                    // unbalance the composer's node nesting.
                    composerImpl.endNode()
                } else {
                    // Reached when the composer allows skipping, leaving the box and icon emitted
                    // earlier untouched.
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // Same steps as case 0, with only the icon and the description string changed, so
                // any layout or tint change has to be made in both branches.
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val alignment = Alignment.Center
                    val baseModifier = Modifier
                    val paddedModifier = baseModifier.size(38.dp)
                    val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(alignment, false)
                    val key = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeModifier = LoweredCalls.materializeModifier(composerImpl, paddedModifier)
                    val nodeFactory = LoweredCalls.ComposeUiNode_Constructor()
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LoweredCalls.Updater_set(composerImpl, measurePolicy, LoweredCalls.ComposeUiNode_SetMeasurePolicy())
                    LoweredCalls.Updater_set(composerImpl, localMap, LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals())
                    LoweredCalls.Updater_init(composerImpl, key, LoweredCalls.ComposeUiNode_SetCompositeKeyHash())
                    LoweredCalls.Updater_reconcile(composerImpl, LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion())
                    LoweredCalls.Updater_set(composerImpl, nodeModifier, LoweredCalls.ComposeUiNode_SetModifier())
                    // Any caseIndex other than 0, negative values included, gets the plus icon.
                    val addIcon = Icons.Filled.Add
                    val string = StringResources.getString(composerImpl, R.string.cd_increase)
                    val colorTextTertiary = ColorTokens.textTertiary
                    val tint = LoweredCalls.Color_copy(
                        (if (enabledState.value as Boolean) colorTextTertiary else ColorTokens.focusRing).value.toLong(),
                        alpha
                    )
                    LoweredCalls.Icon(
                        addIcon,
                        string,
                        baseModifier.size(20.dp),
                        tint,
                        composerImpl,
                        384,
                        0
                    )
                    // Balances this branch's startReusableNode.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
