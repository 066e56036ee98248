/*
 * Supplies composable content for a language setting, with kind picking one of two bodies. Kind 0
 * emits a padded full-width row whose label turns accent-colored and gains a check icon when
 * selectionState holds an empty Set. Any other kind emits a TitledActionButton showing the
 * language title, subtitle and label, whose click action wraps selectionState and is kept in the
 * composer's remembered slot. Both bodies call skipToGroupEnd instead when shouldExecute declines.
 */
package app.settings2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.Typography
import app.compose.LoweredCalls
import com.skrcatelog.app.R
import app.theme.AppColors as ColorTokens

@OptIn(InternalComposeApi::class)
class LanguageSettingsCard(
    val label: String,
    val selectionState: MutableState<Any?>,
    val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        flags: Int,
    ) {
        when (kind) {
            0 -> {
                val v = composer as Composer
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val baseModifier = Modifier
                    val rowModifier = baseModifier.fillMaxWidth(1.0f).padding(14.dp)
                    val rowPolicy = LoweredCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, v, 48)
                    val keyHash = v.compositeKeyHashCode.hashCode()
                    val localMap = v.currentCompositionLocalMap
                    val materialized = LoweredCalls.materializeModifier(v, rowModifier)
                    val constructor = LoweredCalls.ComposeUiNode_Constructor()
                    // When inserting, a fresh row node is created, otherwise the existing one is
                    // reused; the Updater calls below write the measure policy, composition
                    // locals, key hash and modifier onto that node before its children are
                    // emitted.
                    v.startReusableNode()
                    if (v.inserting) {
                        v.createNode(constructor)
                    } else {
                        v.useNode()
                    }
                    LoweredCalls.Updater_set(v, rowPolicy, LoweredCalls.ComposeUiNode_SetMeasurePolicy())
                    LoweredCalls.Updater_set(v, localMap, LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals())
                    LoweredCalls.Updater_init(v, keyHash, LoweredCalls.ComposeUiNode_SetCompositeKeyHash())
                    LoweredCalls.Updater_reconcile(v, LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion())
                    LoweredCalls.Updater_set(v, materialized, LoweredCalls.ComposeUiNode_SetModifier())

                    val state: State<*> = selectionState
                    // An empty Set gives accent text and any non-empty Set gives textSecondary; a
                    // value that is not a Set throws ClassCastException.
                    val textColor = if ((state.value as Set<*>).isEmpty()) ColorTokens.accent else ColorTokens.textSecondary
                    val textStyle = (v.consume(LocalTypography) as Typography).bodyLarge
                    // 1.0f is always above zero, so this never throws; weight 1.0f with fill true
                    // makes the label take the row's leftover width, pushing the icon to the row's
                    // end.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weight = with(LoweredCalls.RowScopeInstance()) { Modifier.weight(1.0f, true) }
                    LoweredCalls.Text(label, weight, textColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, v, 0, 0, 65528)

                    // Repeats the emptiness test used for the text color. Each branch opens a
                    // replace group with its own key, so switching between icon and no icon
                    // replaces that group instead of misaligning slots.
                    if ((state.value as Set<*>).isEmpty()) {
                        v.startReplaceGroup(-1088981030)
                        val checkIcon = Icons.Filled.Check
                        val description = LoweredCalls.stringResource(R.string.cd_selected, v, 0)
                        val tint = ColorTokens.accent
                        LoweredCalls.Icon(checkIcon, description, baseModifier.height(20.dp), tint.value.toLong(), v, 3456, 0)
                        v.endReplaceGroup()
                    } else {
                        v.startReplaceGroup(-1088671867)
                        v.endReplaceGroup()
                    }
                    // Closes the row node opened by startReusableNode; the icon's replace group
                    // has already ended by this point.
                    v.endNode()
                } else {
                    v.skipToGroupEnd()
                }
            }
            else -> {
                val v = composer as Composer
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = LoweredCalls.stringResource(R.string.appearance_language, v, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.appearance_language_subtitle, v, 0)
                    var onClick = v.rememberedValue()
                    // Composer.Empty means nothing is remembered yet, so the SettingsStateAction
                    // is built on first composition only; with no changed check, later passes
                    // reuse that first action.
                    if (onClick === Composer.Empty) {
                        onClick = SettingsStateAction(selectionState, 7)
                        v.updateRememberedValue(onClick)
                    }
                    // The remembered slot holds Any, so it is cast back to Function0 for the
                    // button's click.
                    ComponentsKt.TitledActionButton(
                        title,
                        subtitle,
                        label,
                        onClick as Function0<Unit>,
                        null,
                        null,
                        false,
                        null,
                        v,
                        3072,
                        240,
                    )
                } else {
                    v.skipToGroupEnd()
                }
            }
        }
    }
}
