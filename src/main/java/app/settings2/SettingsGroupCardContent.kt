/*
 * Builds the body of a settings column as one SettingsCard whose content is a
 * HomeLazyColumnContent made from the held states and the view model. The card's modifier gives it
 * weight 1 with fill, so it takes the column's remaining height. The scope is used only to reach
 * that weight.
 */
package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.components.SettingsCard

class SettingsGroupCardContent(
    val enabledState: MutableState<*>,
    val apiKeyState: MutableState<*>,
    val timeoutState: MutableState<*>,
    val autoplayState: MutableState<*>,
    val reuseState: MutableState<*>,
    val bingeState: MutableState<*>,
    val stateO: MutableState<*>,
    val stateP: MutableState<*>,
    val settingsState: HomeSettingsViewModel,
    val listState: w1.y_2,
    val stateQ: w1.y_2,
    val stateR: w1.y_2,
    val stateS: w1.y_2,
    val stateT: w1.y_2
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val modifier = with(scope) { c0.u1_2.e(Modifier, 1.0f).weight(1.0f, true) }
        val paddings = c0.b_2.f(0.0f, 0.0f, 0.0f, 18f, 7)
        val arrangement = c0.h_2.h(12f)
        // Arguments are positional and not in field order: stateP comes second and stateO comes
        // after bingeState, so keep this order when editing either side.
        val content = HomeLazyColumnContent(
            enabledState, stateP, apiKeyState, timeoutState, autoplayState,
            reuseState, bingeState, stateO, settingsState, listState,
            stateQ, stateR, stateS, stateT
        )
        SettingsCard(modifier, null, paddings, arrangement, null, null, false, null, content, composer, 24960, 490)
    }
}
