package app.ui.compose4

import androidx.lifecycle.viewModelScope
import app.sync.AddonRepository2
import com.sysalin.tv.core.server.AddonConfigServer
import com.sysalin.tv.domain.model.Addon
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The callback the QR-mode server calls with each change a phone sends (the kind the code uses is
 * 1): the change becomes the pending one, replacing any earlier, and the installed addons are
 * resolved for its confirmation summary.
 */
class ConfigServerErrorCallback(
    val viewModel: AddonsViewModel,
    val kind: Int,
) : (AddonConfigServer.PendingAddonChange) -> Any? {
    override fun invoke(change: AddonConfigServer.PendingAddonChange): Any? {
        viewModel.serverState = change.id
        viewModel.uiState.update { it.copy(pendingChange = CacheEntry(change.id, change)) }
        val installed = ArrayList<Any?>(viewModel.uiState.value.installedAddons)
        viewModel.viewModelScope.launch { ApplyPendingAddonChange(viewModel, installed, change) }
        return Unit
    }
}

/** The installed addons keyed by their URL key, as the confirmation summary compares them. */
internal fun pendingAddonUrlMap(installedAddons: List<Any?>, viewModel: AddonsViewModel): Map<String, Any?> =
    installedAddons.associateBy { AddonRepository2.keyOf((it as Addon).baseUrl) }
