package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.LoweredCalls

@OptIn(InternalComposeApi::class)
class SettingsContentWrapper(
    val content: ComposableLambda,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(
        scope: Any,
        composer: Composer,
        flags: Int,
    ) {
        // Kind 0 forwards to content with the caller's scope. Other kinds wrap content in a
        // full-size column with spacing 16 and pass ColumnScopeInstance instead of the incoming
        // scope.
        when (kind) {
            0 -> {
                val cardScope = scope as ColumnScope
                var changed = flags
                // When bits 1–2 of flags are clear, they are set from v.changed(cardScope): 4 if
                // true, else 2. For example, flags 0 with v.changed false gives 2. Then 2 and 0x13
                // is 2, not 18, so content runs with 2 and 0xe, which is 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(cardScope)) 4 else 2
                }
                val v = composer as Composer
                if (v.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    content.invoke(cardScope, v, changed and 0xe)
                } else {
                    v.skipToGroupEnd()
                }
            }

            else -> {
                // This cast throws if the scope is not a BoxScope, even though the value is not
                // used afterwards.
                scope as BoxScope
                val v = composer as Composer
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val modifier = Modifier.fillMaxSize()
                    val columnPolicy = LoweredCalls.columnMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.Start, v, 6)
                    val keyHash = v.compositeKeyHashCode.hashCode()
                    val localMap = v.currentCompositionLocalMap
                    val materialized = LoweredCalls.materializeModifier(v, modifier)
                    val constructor = LoweredCalls.ComposeUiNode_Constructor()
                    v.startReusableNode()
                    if (v.inserting) {
                        v.createNode(constructor)
                    } else {
                        v.useNode()
                    }
                    LoweredCalls.Updater_set(v, columnPolicy, LoweredCalls.ComposeUiNode_SetMeasurePolicy())
                    LoweredCalls.Updater_set(v, localMap, LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals())
                    LoweredCalls.Updater_init(v, keyHash, LoweredCalls.ComposeUiNode_SetCompositeKeyHash())
                    LoweredCalls.Updater_reconcile(v, LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion())
                    LoweredCalls.Updater_set(v, materialized, LoweredCalls.ComposeUiNode_SetModifier())
                    content.invoke(LoweredCalls.ColumnScopeInstance(), v, 6)
                    v.endNode()
                } else {
                    v.skipToGroupEnd()
                }
            }
        }
    }
}
