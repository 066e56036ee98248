package app.settings2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.tv.material3.Card
import app.ui.detail.ThemeSelectionContent
import com.sysalin.tv.domain.model.AppTheme
import ui.theme.Palettes

/**
 * Cells of the theme grid: one swatch card per theme of [themes], the selected one marked and
 * holding [focusRequester] so the screen opens on it; a click selects the card's theme. [kind] is
 * the grid's number in the merged item lambdas.
 */
internal fun ThemeGridItems(
    themes: List<*>,
    viewModel: ThemeSettingsViewModel,
    focusRequester: FocusRequester,
    uiState: State<*>,
    kind: Int,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val theme = themes[index] as AppTheme
    val isSelected = theme == (uiState.value as ThemeSettingsUiState).selectedTheme
    val focused = remember { mutableStateOf(false) }
    Card(
        onClick = { viewModel.onAction(SelectTheme(theme)) },
        modifier = (if (isSelected) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { focused.value = it.isFocused },
    ) {
        ThemeSelectionContent(Palettes.paletteFor(theme), theme, isSelected, focused).invoke(this)
    }
}
