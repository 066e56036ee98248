package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/** One choice of the trailer target list: the chosen one is outlined, focus reports through [onFocused]. */
@Composable
fun SectionHeroTitle(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester?,
    onFocused: () -> Unit,
) {
    ItemWithIcon(title, selected, onClick, Modifier, focusRequester, onFocused)
}
