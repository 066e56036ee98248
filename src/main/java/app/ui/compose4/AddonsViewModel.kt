package app.ui.compose4

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.continuations.ProfileManager
import app.coroutines.Error
import app.coroutines.Success
import app.dispatch4.LambdaDispatcher
import app.settings3.LayoutPreferenceStore
import app.sync.AddonRepository2
import com.sysalin.tv.core.server.AddonConfigServer
import com.sysalin.tv.domain.model.Addon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Backs the addon manager: the installed addons in their order, the install-by-URL card, and the
 * QR mode whose local server lets a phone propose changes the TV then confirms or rejects.
 */
class AddonsViewModel(
    internal val addonRepository: AddonRepository2,
    internal val layoutStore: LayoutPreferenceStore,
    private val profileManager: ProfileManager,
    val context: Context,
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(
        AddonManagerUiState(
            isLoading = false,
            isInstalling = false,
            installUrl = "",
            installedAddons = emptyList(),
            error = null,
            installError = null,
            transientMessage = null,
            transientMessageIsError = false,
            isServerRunning = false,
            serverError = null,
            qrCodeBitmap = null,
            serverUrl = null,
            pendingChange = null,
        )
    )

    /** Home catalog order, as keys, from the layout store. */
    @JvmField
    var catalogOrderKeys: List<String> = emptyList()

    /** Keys of the catalogs hidden on Home, from the layout store. */
    @JvmField
    var disabledCatalogKeys: List<String> = emptyList()

    /** What the phone page reports as status: the id of the change waiting for confirmation, if any. */
    @JvmField
    var serverState: Any? = null

    /** The running QR-mode server, or null. */
    var configServer: AddonConfigServer? = null

    init {
        for (kind in 0..2) {
            viewModelScope.launch { with(ObserveStateJob(kind, this@AddonsViewModel)) { run() } }
        }
    }

    /** True when the active profile uses the primary profile's addons, which it cannot edit. */
    fun isBusy(): Boolean {
        val profileId = profileManager.activeProfileId.value
        return profileId != ProfileManager.PRIMARY_PROFILE_ID &&
            profileManager.profiles.value.firstOrNull { it.id == profileId }?.usesPrimaryAddons == true
    }

    fun onInstallUrlChange(url: String) {
        uiState.update { it.copy(installUrl = url, installError = null) }
    }

    /** Fetches the manifest at the entered URL and, if it loads, adds the addon to the list. */
    fun installAddon() {
        val url = uiState.value.installUrl.trim()
        uiState.update { it.copy(isInstalling = true, installError = null) }
        viewModelScope.launch {
            val result = AddonFetchSuspendLambda(this@AddonsViewModel, url, 0).invoke()
            if (result is Success<*>) {
                addonRepository.addAddon(url)
                uiState.update { it.copy(isInstalling = false, installUrl = "") }
            } else {
                uiState.update { it.copy(isInstalling = false, installError = (result as? Error)?.message) }
            }
        }
    }

    fun moveAddon(addon: Addon, offset: Int) {
        viewModelScope.launch { addonRepository.moveAddon(addon.baseUrl, offset) }
    }

    fun removeAddon(addon: Addon) {
        viewModelScope.launch { addonRepository.removeAddon(addon.baseUrl) }
    }

    /** Starts the local server and shows its QR code (body in [LambdaDispatcher] kind 2). */
    fun startQrMode() {
        LambdaDispatcher(0, this, AddonsViewModel::class.java, "startQrMode", "startQrMode()V", 0, 2).invoke()
    }

    /** Applies the phone's pending change (body in [LambdaDispatcher] kind 4). */
    fun confirmPendingChange() {
        LambdaDispatcher(0, this, AddonsViewModel::class.java, "confirmPendingChange", "confirmPendingChange()V", 0, 4).invoke()
    }

    /** Rejects the phone's pending change (body in [LambdaDispatcher] kind 5). */
    fun rejectPendingChange() {
        LambdaDispatcher(0, this, AddonsViewModel::class.java, "rejectPendingChange", "rejectPendingChange()V", 0, 5).invoke()
    }

    /** Stops the QR-mode server and leaves QR mode. */
    fun stopServer() {
        configServer?.stop()
        configServer = null
        serverState = null
        uiState.update {
            it.copy(isServerRunning = false, qrCodeBitmap = null, serverUrl = null, serverError = null, pendingChange = null)
        }
    }

    override fun onCleared() {
        configServer?.stop()
        configServer = null
    }

    companion object {
        /**
         * Every catalog of [addons], ordered by [orderKeys] (catalogs without a key keep their
         * place after the ordered ones), each marked disabled when [disabledKeys] holds it.
         */
        @JvmStatic
        fun buildCatalogEntries(addons: List<Addon>, orderKeys: List<String>, disabledKeys: List<String>): ArrayList<QrCatalogEntry> {
            val entries = addons.flatMap { addon ->
                addon.catalogs.map { catalog ->
                    val key = "${addon.id}_${catalog.apiType}_${catalog.id}"
                    QrCatalogEntry(
                        key = key,
                        disableKey = key,
                        catalogName = catalog.name,
                        addonName = addon.displayName.ifBlank { addon.name },
                        typeLabel = catalog.apiType,
                        isDisabled = key in disabledKeys,
                    )
                }
            }
            val position = orderKeys.withIndex().associate { it.value to it.index }
            return ArrayList(entries.sortedBy { position[it.key] ?: Int.MAX_VALUE })
        }
    }
}

/** The state after a load of the installed addons: loading ends and any load error is cleared. */
internal fun AddonManagerUiState.withAddons(addons: List<Addon>): AddonManagerUiState =
    copy(isLoading = false, installedAddons = addons, error = null)
