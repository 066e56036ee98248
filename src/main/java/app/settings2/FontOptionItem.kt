/*
 * Renders one font choice as a full-width TV button in a lazy list. Selection is worked out by
 * comparing the view model's current UI state with this item's font, so the highlight follows
 * state and not the click itself. A click sends SelectFont to the view model and then sets the
 * caller-owned boolean state to false.
 */
package app.settings2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import com.sysalin.tv.domain.model.AppFont
import app.theme.AppColors as ColorTokens
import app.settings2.ThemeSettingsUiState as FontSettingsState
import app.settings2.ThemeSettingsViewModel as FontSettingsViewModel

internal class FontOptionItem(
    val font: AppFont,
    val viewModel: FontSettingsViewModel,
    private val position: Int,
    val focusRequester: FocusRequester,
    val uiState: State<FontSettingsState>,
    val state: MutableState<Boolean>,
) {
    /**
     * Recomputed on each read, and reading uiState.value during composition makes the item
     * recompose when the selected font changes.
     */
    val isSelected: Boolean
        get() = this.uiState.value.selectedFont == this.font

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val selected = this.isSelected

        val value = this.viewModel
        val name = this.font
        // Keyed on the view model and font, so the click lambda is rebuilt only when either
        // changes; the boolean state is captured but is not a key.
        val value2 = remember(value, name) {
            {
                value.onAction(SelectFont(name))
                // The flag is cleared only after the action has been sent, so it stays set while
                // onAction runs.
                state.value = false
            }
        }

        // Only the first option takes the initial focus
        val modifier =
            Modifier
                .fillMaxWidth()
                .then(if (this.position == 0) Modifier.focusRequester(this.focusRequester) else Modifier)

        // The selected row gets the accent fill, and every other row is transparent.
        val backgroundColor =
            if (selected) accentSelectedRow() else transparent()

        Button(
            onClick = value2,
            modifier = modifier,
            colors = ButtonDefaults.colors(
                containerColor = backgroundColor,
                contentColor = ColorTokens.textPrimary,
            ),
        ) {
            Text(name.displayName)
        }
    }
}
