package app.layout

import app.ui.compose4.AddonConfirmState
import app.ui.compose4.AddonsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The job the addon manager launches when a phone's change is confirmed (the kind the code uses is
 * 10): the proposed addon list, catalog order and disabled catalogs are saved, then the pending
 * change is cleared.
 */
class PendingChangeJob(
    val kind: Int,
    val completion: Continuation<*>?,
    val viewModel: AddonsViewModel,
    val entry: AddonConfirmState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val change = entry.change
        viewModel.addonRepository.setAddonUrls(change.addonUrls)
        viewModel.layoutStore.setHomeCatalogOrderKeys(change.catalogOrder)
        viewModel.layoutStore.setDisabledHomeCatalogKeys(change.disabledCatalogs)
        viewModel.serverState = null
        viewModel.uiState.update { state ->
            if (state.pendingChange?.id == entry.id) state.copy(pendingChange = null) else state
        }
    }
}
