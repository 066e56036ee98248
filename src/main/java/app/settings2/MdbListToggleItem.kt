package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import com.skrcatelog.app.R

/**
 * The MDBList screen's first row: the switch that turns MDBList ratings on or off. It takes the
 * screen's initial focus through [focusRequester]; a click writes the other value.
 */
fun MdbListToggleItem(
    viewModel: MdbListSettingsViewModel,
    uiState: State<*>,
    focusRequester: FocusRequester,
): @Composable LazyItemScope.() -> Unit = {
    val enabled = (uiState.value as MDBListSettingsUiState).enabled
    ToggleItem(
        title = stringResource(R.string.mdblist_enable_title),
        subtitle = stringResource(R.string.mdblist_enable_subtitle),
        checked = enabled,
        onToggle = { viewModel.onAction(ToggleEnabled(!enabled)) },
        modifier = Modifier.focusRequester(focusRequester),
    )
}
