package app.ui.compose4

import androidx.lifecycle.viewModelScope
import app.sync.AddonRepository2
import com.sysalin.tv.core.server.AddonConfigServer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The callback the QR-mode server calls with each change a phone sends (the kind the code uses is
 * 1): the change, compared with the installed addons and the catalog order and disabled set,
 * becomes the pending one (replacing any earlier), and the names of the added addons are then
 * resolved for its confirmation summary.
 */
class ConfigServerErrorCallback(
    val viewModel: AddonsViewModel,
    val kind: Int,
) : (AddonConfigServer.PendingAddonChange) -> Any? {
    override fun invoke(change: AddonConfigServer.PendingAddonChange): Any? {
        val installed = viewModel.uiState.value.installedAddons
        val installedKeys = installed.map { AddonRepository2.keyOf(it.baseUrl) }.toSet()
        val proposedKeys = change.addonUrls.map { AddonRepository2.keyOf(it) }.toSet()
        val removed = installed.filter { AddonRepository2.keyOf(it.baseUrl) !in proposedKeys }
        val currentOrder = AddonsViewModel.buildCatalogEntries(installed, viewModel.catalogOrderKeys, viewModel.disabledCatalogKeys)
            .map { it.key }
        val added = change.addonUrls.filter { AddonRepository2.keyOf(it) !in installedKeys }
        val confirmState = AddonConfirmState(
            id = change.id,
            change = change,
            addedAddons = added,
            addedAddonNames = emptyMap(),
            removedAddons = removed.map { it.baseUrl },
            removedAddonNames = removed.associate { it.baseUrl to it.displayName.ifBlank { it.name } },
            catalogsReordered = change.catalogOrder != currentOrder,
            disabledCatalogs = change.disabledCatalogs - viewModel.disabledCatalogKeys.toSet(),
            enabledCatalogs = viewModel.disabledCatalogKeys - change.disabledCatalogs.toSet(),
            addons = change.addonUrls,
            catalogs = change.catalogOrder,
        )
        viewModel.serverState = change.id
        viewModel.uiState.update { it.copy(pendingChange = confirmState) }
        viewModel.viewModelScope.launch { ApplyPendingAddonChange(viewModel, ArrayList<Any?>(added), change) }
        return Unit
    }
}

/** Display names of the addons at [addonUrls], from their manifests; a URL whose manifest fails is left out. */
internal suspend fun pendingAddonUrlMap(addonUrls: List<Any?>, viewModel: AddonsViewModel): Map<String, String> =
    addonUrls.mapNotNull { url ->
        viewModel.addonRepository.fetchManifestById(url as String)?.let { url to it.displayName.ifBlank { it.name } }
    }.toMap()
