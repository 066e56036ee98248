package app.settings2

import androidx.compose.runtime.State

/**
 * Click handler of one MDBList rating row: sends the toggle that flips the row's switch, read from
 * [uiState] at click time. [code] picks the rating source (see MdbListRatingItems).
 */
class MdbListToggleAction(
    private val viewModel: MdbListSettingsViewModel,
    private val uiState: State<*>,
    private val code: Int,
) : () -> Unit {
    override fun invoke() {
        val state = uiState.value as MDBListSettingsUiState
        when (code) {
            0 -> viewModel.onAction(ToggleMetacritic(!state.showMetacritic))
            3 -> viewModel.onAction(ToggleImdb(!state.showImdb))
            4 -> viewModel.onAction(ToggleTomatoes(!state.showTomatoes))
            5 -> viewModel.onAction(ToggleTrakt(!state.showTrakt))
            6 -> viewModel.onAction(ToggleTmdb(!state.showTmdb))
            7 -> viewModel.onAction(ToggleLetterboxd(!state.showLetterboxd))
            else -> viewModel.onAction(ToggleAudience(!state.showAudience))
        }
    }
}
