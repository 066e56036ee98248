package app.ui.actions

import androidx.compose.runtime.MutableState
import app.player2.PlayerViewModel

/**
 * A mode picked in the player's mode dialog: kind 1 applies [mode] as the player's resize mode
 * and closes the dialog.
 */
class ModeSelectLambda(
    private val mode: Int,
    private val kind: Int,
    private val viewModel: PlayerViewModel,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.applyResizeMode(mode)
        showDialog.value = false
    }
}
