/*
 * Runs one of three long-lived collections for the addons view model, chosen by kind. Kind 0
 * collects the home catalog order keys, kind 1 collects the disabled catalog keys, and any other
 * value loads the installed addons. Each one passes its values to a FlowCollectorAdapter tagged
 * with the same index.
 */
package app.ui.compose4

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ObserveStateJob(
    val kind: Int,
    val viewModel: AddonsViewModel,
) {
    suspend fun CoroutineScope.run() {
        when (kind) {
            0 ->
                viewModel.layoutStore.homeCatalogOrderKeys
                    .collect(FlowCollectorAdapter(viewModel, 0))
            1 ->
                viewModel.layoutStore.disabledHomeCatalogKeys
                    .collect(FlowCollectorAdapter(viewModel, 1))
            else ->
                {
                    // Loading is raised only while the list is empty, so a reload over addons
                    // already shown leaves them on screen.
                    if (viewModel.uiState.value.installedAddons.isEmpty()) {
                        viewModel.uiState.update { it.copy(isLoading = true) }
                    }

                    viewModel.addonRepository.getInstalledAddons()
                        // A failed load ends loading and shows the error.
                        .catch { error -> viewModel.uiState.update { it.copy(isLoading = false, error = error.message) } }
                        .collect(FlowCollectorAdapter(viewModel, 2))
                }
        }
    }
}
