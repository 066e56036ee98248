package app.ui.compose4

import com.sysalin.tv.core.server.AddonConfigServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Resolves the installed addons off the main thread and stores the result on the
 * pending change, provided that change is still the one being processed.
 */
internal suspend fun ApplyPendingAddonChange(
    viewModel: AddonsViewModel,
    installedAddons: ArrayList<Any?>,
    pendingChange: AddonConfigServer.PendingAddonChange,
) {
    val safeInstalledAddons = withContext(Dispatchers.IO) {
        pendingAddonUrlMap(installedAddons, viewModel)
    }
    // Update may rerun this lambda if the state changes at the same time, so the id check always
    // runs against the latest state.
    viewModel.uiState.update { state ->
        val processingPendingChange = state.pendingChange
        // A stale result is dropped if the pending change was cleared or replaced while addons
        // were resolving.
        if (processingPendingChange?.id != pendingChange.id) return@update state
        state.copy(
            pendingChange = processingPendingChange.copy(addedAddonNames = safeInstalledAddons),
        )
    }
}
