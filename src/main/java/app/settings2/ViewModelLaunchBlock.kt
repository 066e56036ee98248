/*
 * Runs one of three jobs for AnimeSkipSettingsViewModel, picked by kind. Kinds 0 and 1 collect the
 * store's enabled and clientId flows and copy each value into the view model. Any other kind edits
 * the active profile's "animeskip_settings" preferences through CoroutineRunner.edit with a
 * SuspendTask.
 */
package app.settings2

import app.ui.stream.CoroutineRunner
import app.coroutine.SuspendTask
import kotlinx.coroutines.flow.collectLatest

internal class ViewModelLaunchBlock(
    private val kind: Int,
    private val viewModel: AnimeSkipSettingsViewModel,
) {
    suspend fun run() {
        when (kind) {
            // collectLatest suspends until cancelled, so run never returns for kinds 0 and 1.
            0 -> viewModel.dataStore.enabled.collectLatest { viewModel.enabled.value = it }
            1 -> viewModel.dataStore.clientId.collectLatest { viewModel.clientId.value = it }
            else -> {
                val store = viewModel.dataStore
                // The profile id is read once, when the edit starts.
                val profileId = store.profileManager.activeProfileId.value
                CoroutineRunner.edit(
                    store.dataStoreFactory.preferencesFor(
                        profileId,
                        "animeskip_settings"
                    ),
                    SuspendTask(store, "", 20)
                )
            }
        }
    }
}
