/*
 * Composes a dialog body: a full-width layout node capped at 320 dp tall, holding a LazyColumn
 * whose item content is a remembered SettingsLazyListContent. The composer arrives as the second
 * argument and the changed bitmask as the third; the first is unused. Both modes emit the same
 * node and list. They differ only in which inputs are checked with composer.changed before the
 * content is rebuilt, and in the final argument given to SettingsLazyListContent.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.compose.LoweredCalls

// SysalinDialog body laid out as a lazy list; [mode] selects which inputs invalidate the remembered item content.
@OptIn(InternalComposeApi::class)
class SysalinDialogContent private constructor(
    val mode: Int,
    val index: Int,
    val action: Function1<Any?, Any?>,
    val items: List<Any?>,
    val state: FocusRequester,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects mode 1, where a new items list alone does not rebuild the remembered content.
     */
    constructor(index: Int, action: Function1<Any?, Any?>, items: List<Any?>, state: FocusRequester) :
        this(1, index, action, items, state)
    /**
     * Items come first here and select mode 0, which rebuilds the content when items, index or
     * action change.
     */
    constructor(items: List<Any?>, index: Int, action: Function1<Any?, Any?>, state: FocusRequester) :
        this(0, index, action, items, state)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (mode) {
        0 -> {
            // Bits 0 and 4 of changed decide skipping: 16 makes shouldCompose false, while 0 or 17
            // make it true.
            val changed = p3 as Int
            val shouldCompose = (changed and 0x11) != 16
            val force = changed and 1
            val composer = p2 as Composer
            // When this is false, the body is skipped and the previous output for the group
            // stands.
            if (composer.shouldExecute(shouldCompose, force)) {
                val modifier = Modifier.fillMaxWidth(1.0f).heightIn(max = 320.dp)
                // Lays children out from the top-start corner with min constraints not propagated.
                val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // Folds the Long key hash to an Int by XOR of its high and low 32 bits.
                val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val localMap = composer.currentCompositionLocalMap
                val materialized = LoweredCalls.materializeModifier(composer, modifier)
                val constructor = LoweredCalls.ComposeUiNode_Constructor()
                composer.startReusableNode()
                // On first composition a new layout node is created; on recomposition the existing
                // node is reused.
                if (composer.inserting) { composer.createNode(constructor) } else { composer.useNode() }
                // Measure policy, composition locals, key hash and modifier are applied to the
                // node in this order before its children are emitted.
                LoweredCalls.Updater_set(composer, measurePolicy, LoweredCalls.ComposeUiNode_SetMeasurePolicy())
                LoweredCalls.Updater_set(composer, localMap, LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals())
                LoweredCalls.Updater_init(composer, compositeKeyHash, LoweredCalls.ComposeUiNode_SetCompositeKeyHash())
                LoweredCalls.Updater_reconcile(composer, LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion())
                LoweredCalls.Updater_set(composer, materialized, LoweredCalls.ComposeUiNode_SetModifier())
                val arrangement = Arrangement.spacedBy(8.dp)
                val padding = PaddingValues(vertical = 4.dp)
                // The non-short-circuit or makes every changed call run, so each compares and
                // stores its slot every time; with || a true first check would skip later slots.
                val invalid = composer.changed(items) or composer.changed(index) or composer.changed(action)
                var content: Any? = composer.rememberedValue()
                // Composer.Empty means nothing is remembered at this slot yet, as on first
                // composition.
                if (invalid || content === Composer.Empty) {
                    // Passes 0 to match this mode.
                    val created = SettingsLazyListContent(items, index, state, action, 0)
                    composer.updateRememberedValue(created)
                    content = created
                }
                // Passes the vertical padding, 8 dp spacing and remembered item content; the cast
                // holds only if SettingsLazyListContent is a Function1.
                LoweredCalls.LazyColumn(
                    null,
                    null,
                    padding,
                    false,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    content as Function1<Any?, Any?>,
                    composer,
                    24960,
                    491
                )
                // Closes the node opened by startReusableNode; the two must pair to keep the slot
                // table balanced.
                composer.endNode()
            } else {
                // Nothing changed and skipping is allowed, so the group's earlier output is kept.
                composer.skipToGroupEnd()
            }
            // Composable lambdas return Unit as their Function3 result.
            Unit
        }
        else -> {
            // Identical to mode 0 apart from the invalidation check and the last
            // SettingsLazyListContent argument.
            val changed = p3 as Int
            val shouldCompose = (changed and 0x11) != 16
            val force = changed and 1
            val composer = p2 as Composer
            if (composer.shouldExecute(shouldCompose, force)) {
                val modifier = Modifier.fillMaxWidth(1.0f).heightIn(max = 320.dp)
                val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val localMap = composer.currentCompositionLocalMap
                val materialized = LoweredCalls.materializeModifier(composer, modifier)
                val constructor = LoweredCalls.ComposeUiNode_Constructor()
                composer.startReusableNode()
                if (composer.inserting) { composer.createNode(constructor) } else { composer.useNode() }
                LoweredCalls.Updater_set(composer, measurePolicy, LoweredCalls.ComposeUiNode_SetMeasurePolicy())
                LoweredCalls.Updater_set(composer, localMap, LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals())
                LoweredCalls.Updater_init(composer, compositeKeyHash, LoweredCalls.ComposeUiNode_SetCompositeKeyHash())
                LoweredCalls.Updater_reconcile(composer, LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion())
                LoweredCalls.Updater_set(composer, materialized, LoweredCalls.ComposeUiNode_SetModifier())
                val arrangement = Arrangement.spacedBy(8.dp)
                val padding = PaddingValues(vertical = 4.dp)
                // Items is not checked, so a new list with unchanged index and action keeps
                // content built from the earlier list.
                val invalid = composer.changed(index) or composer.changed(action)
                var content: Any? = composer.rememberedValue()
                if (invalid || content === Composer.Empty) {
                    // Passes 1 to match this mode.
                    val created = SettingsLazyListContent(items, index, state, action, 1)
                    composer.updateRememberedValue(created)
                    content = created
                }
                LoweredCalls.LazyColumn(
                    null,
                    null,
                    padding,
                    false,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    content as Function1<Any?, Any?>,
                    composer,
                    24960,
                    491
                )
                // Ends the node started above, pairing with startReusableNode.
                composer.endNode()
            } else {
                // Reached when parameters are unchanged and skipping is allowed.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
