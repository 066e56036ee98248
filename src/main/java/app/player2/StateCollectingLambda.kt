package app.player2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Coroutine body run on the player view model; [kind] selects the work done. */
class StateCollectingLambda(
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Kind 0 clears the pending message. Any other kind marks the model busy before loading
        // sources for the current selection.
        when (kind) {
            0 -> viewModel.uiState.update { state -> state.copy(pendingMessage = null) }
            else -> {
                PlayerStateHelpers.setBusy(viewModel, true)
                PlayerSourceLoader.loadSources(viewModel, viewModel.selection, viewModel.selectionMap as Map<*, *>)
            }
        }
    }

}
