/*
 * Draws the content of one home-layout choice card. It builds a full-width column with three
 * children: a fixed-height box showing a preview of the given layout (or a placeholder when
 * showPicker is false), a small gap, and a row holding an optional check icon and the layout's
 * label. The class is invoked as a composable lambda with the column scope, the composer and
 * change flags. Each layout node is built by hand in the same order: start a reusable node, create
 * or reuse it, apply its measure policy, composition locals, key hash and modifier, emit its
 * children, then close it with endNode.
 */
package app.settings2

import com.sysalin.tv.domain.model.HomeLayout
import com.skrcatelog.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.Typography
import app.compose.LoweredCalls
import app.runtime.Failures
import previews.LayoutPreviews
import app.theme.AppColors as ThemeColors

@OptIn(InternalComposeApi::class)
class LayoutCardContent(
    val showPicker: Boolean,
    val layout: HomeLayout,
    val selected: Boolean,
    val selectedState: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(cardScope: ColumnScope, composer: Composer, num: Int) {
        val composerImpl = composer as Composer
        // Runs the content unless nothing changed and the group can be skipped.
        if (composerImpl.shouldExecute((num and 0x11) != 16, num and 1)) {
            // The bare Modifier is the base for every child modifier below, so each child gets its
            // own chain rather than inheriting the column's padding or width.
            val modifier = Modifier
            val columnModifier = modifier.fillMaxWidth(1.0f).padding(10.dp)
            // Stacks the box, spacer and row from the top and centres each one horizontally inside
            // the 10dp padding.
            val columnMeasurePolicy = LoweredCalls.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composerImpl, 48)
            // The key hash, locals and materialized modifier are read before the node starts, so
            // they describe the position where this column is being emitted.
            val hashCode = composerImpl.compositeKeyHashCode.hashCode()
            val persistentCompositionLocalMap = composerImpl.currentCompositionLocalMap
            val modifierComposed = LoweredCalls.materializeModifier(composerImpl, columnModifier)
            val nodeFactory = LoweredCalls.ComposeUiNode_Constructor()
            // On first composition a new node is built from nodeFactory; on recomposition the
            // existing node in that slot is reused, so the updater calls below only push values
            // that differ.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // These setter handles are looked up once and reused for the box at 73-76 and the row
            // at 119-122.
            val setPolicy = LoweredCalls.ComposeUiNode_SetMeasurePolicy()
            LoweredCalls.Updater_set(composerImpl, columnMeasurePolicy, setPolicy)
            val setLocals = LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals()
            LoweredCalls.Updater_set(composerImpl, persistentCompositionLocalMap, setLocals)
            val setKeyHash = LoweredCalls.ComposeUiNode_SetCompositeKeyHash()
            LoweredCalls.Updater_init(composerImpl, hashCode, setKeyHash)
            val applyNode = LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion()
            LoweredCalls.Updater_reconcile(composerImpl, applyNode)
            val setModifier = LoweredCalls.ComposeUiNode_SetModifier()
            LoweredCalls.Updater_set(composerImpl, modifierComposed, setModifier)

            // The preview area is always 112dp tall and full width, whether it shows a preview or
            // the placeholder.
            val boxModifier = modifier.fillMaxWidth(1.0f).height(112.dp)
            val boxMeasurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode2 = composerImpl.compositeKeyHashCode.hashCode()
            val persistentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap
            val modifierComposed2 = LoweredCalls.materializeModifier(composerImpl, boxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            LoweredCalls.Updater_set(composerImpl, boxMeasurePolicy, setPolicy)
            LoweredCalls.Updater_set(composerImpl, persistentCompositionLocalMap2, setLocals)
            LoweredCalls.Updater_init(composerImpl, hashCode2, setKeyHash); LoweredCalls.Updater_reconcile(composerImpl, applyNode)
            LoweredCalls.Updater_set(composerImpl, modifierComposed2, setModifier)

            // Each branch has its own replace group with a distinct key, so switching between
            // preview and placeholder replaces the box's content instead of reusing slots from the
            // other branch.
            if (showPicker) {
                composerImpl.startReplaceGroup(1811537421)
                // CLASSIC, GRID and MODERN each draw their own preview at full width; any other
                // HomeLayout value throws through Failures.unreachableBranch instead of leaving
                // the box empty.
                when (layout) {
                    HomeLayout.CLASSIC -> {
                        composerImpl.startReplaceGroup(-2019771589)
                        LayoutPreviews.classicPreview(6, 0L, composerImpl, modifier.fillMaxWidth(1.0f))
                        composerImpl.endReplaceGroup()
                    }
                    HomeLayout.GRID -> {
                        composerImpl.startReplaceGroup(-2019768392)
                        LayoutPreviews.gridPreview(6, 0L, composerImpl, modifier.fillMaxWidth(1.0f))
                        composerImpl.endReplaceGroup()
                    }
                    HomeLayout.MODERN -> {
                        composerImpl.startReplaceGroup(-2019765222)
                        LayoutPreviews.modernPreview(6, 0L, composerImpl, modifier.fillMaxWidth(1.0f))
                        composerImpl.endReplaceGroup()
                    }
                    else -> throw Failures.unreachableBranch(composerImpl, -2019773291, false)
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1811888093)
                LayoutRenderer.placeholder(composerImpl, 0)
                composerImpl.endReplaceGroup()
            }
            // Closes the box, so the spacer and row that follow become siblings of the box inside
            // the column.
            composerImpl.endNode()

            // The same 6f gap is used for the spacer height and for one side of the check icon's
            // padding.
            val spacing = 6f
            LoweredCalls.Spacer(modifier.height(spacing.dp), composerImpl, 0)

            // The row has no width modifier, so it wraps its content and the column's
            // CenterHorizontally alignment centres it.
            val rowMeasurePolicy = LoweredCalls.rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.CenterVertically, composerImpl, 54)
            val hashCode3 = composerImpl.compositeKeyHashCode.hashCode()
            val persistentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap
            val modifierComposed3 = LoweredCalls.materializeModifier(composerImpl, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            LoweredCalls.Updater_set(composerImpl, rowMeasurePolicy, setPolicy)
            LoweredCalls.Updater_set(composerImpl, persistentCompositionLocalMap3, setLocals)
            LoweredCalls.Updater_init(composerImpl, hashCode3, setKeyHash); LoweredCalls.Updater_reconcile(composerImpl, applyNode)
            LoweredCalls.Updater_set(composerImpl, modifierComposed3, setModifier)

            // When the card is not selected, an empty replace group is still opened and closed, so
            // toggling selection changes only this group and not the positions of the groups that
            // follow.
            if (selected) {
                composerImpl.startReplaceGroup(1711081052)
                val checkIcon = Icons.Filled.Check
                // The icon's accessibility description comes from R.string.cd_selected, and its
                // tint follows the theme accent colour.
                val contentDescription = LoweredCalls.stringResource(R.string.cd_selected, composerImpl, 0)
                val tint = ThemeColors.accentColor(composerImpl)
                LoweredCalls.Icon(
                    checkIcon,
                    contentDescription,
                    LoweredCalls.padding(modifier.size(16.dp), 0.0f, 0.0f, spacing, 0.0f, 11),
                    tint,
                    composerImpl,
                    384,
                    0
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1711441985)
                composerImpl.endReplaceGroup()
            }

            // Both the group key and the string resource follow the layout; for example, GRID
            // gives -914617243 and R.string.layout_grid.
            val groupKey: Int
            val labelRes: Int
            when (layout) {
                HomeLayout.CLASSIC -> {
                    groupKey = -914619896
                    labelRes = R.string.layout_classic
                }
                HomeLayout.GRID -> {
                    groupKey = -914617243
                    labelRes = R.string.layout_grid
                }
                HomeLayout.MODERN -> {
                    groupKey = -914614617
                    labelRes = R.string.layout_modern
                }
                else -> throw Failures.unreachableBranch(composerImpl, -914621632, false)
            }
            val label = Failures.groupedStringResource(composerImpl, groupKey, labelRes, composerImpl, false)
            // The label uses labelLarge from the TV Material typography provided through
            // LocalTypography.
            val textStyle = (composerImpl.consume(LocalTypography) as Typography).labelLarge

            LoweredCalls.Text(
                label, null,
                (if (!selected && !selectedState.value) ThemeColors.inactiveTextColor else ThemeColors.activeTextColor).value.toLong(),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composerImpl, 0, 0, 65530
            )
            // The first endNode closes the row and the second closes the column, matching the
            // reverse order in which they were started.
            composerImpl.endNode()
            composerImpl.endNode()
        } else {
            // Keeps the content emitted last time without re-running any of the steps above.
            composerImpl.skipToGroupEnd()
        }
    }
}
