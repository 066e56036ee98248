package app.plugin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.continuations.ProfileManager
import app.qr.QrCodeEncoder
import com.sysalin.tv.core.server.DeviceIpAddress
import com.sysalin.tv.core.server.RepositoryConfigServer
import com.sysalin.tv.core.plugin.PluginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the plugins screen: the master switch, the repositories and their scrapers. Each
 * user action arrives as a [PluginAction].
 */
@HiltViewModel
class PluginLoadingTask @Inject constructor(
    val pluginManager: PluginManager,
    private val profileManager: ProfileManager,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    val state = MutableStateFlow(CatalogState())

    /** What the config server reports as its status: the id of the change waiting on the TV. */
    val value: Any? get() = state.value.pendingRepoChange?.id

    init {
        viewModelScope.launch {
            pluginManager.getPluginsEnabled().collect { enabled -> state.update { it.copy(pluginsEnabled = enabled) } }
        }
        viewModelScope.launch {
            pluginManager.getRepositories().collect { repos -> state.update { it.copy(repositories = repos) } }
        }
        viewModelScope.launch {
            pluginManager.getScrapers().collect { scrapers -> state.update { it.copy(scrapers = scrapers) } }
        }
    }

    /**
     * A profile that uses the primary profile's plugins shows them but cannot change them.
     */
    fun isReadOnly(): Boolean {
        val profileId = profileManager.activeProfileId.value
        return profileManager.profiles.value.firstOrNull { it.id == profileId }?.usesPrimaryPlugins == true && profileId != 1
    }

    fun onScraperToggled(action: ToggleScraper) = onAction(action)

    fun onEvent(action: PluginAction) = onAction(action)

    fun onAction(action: PluginAction) {
        when (action) {
            is ClearMessage -> state.update {
                if (action == ClearMessage.STATUS) it.copy(statusMessage = null) else it.copy(errorMessage = null)
            }
            is SetPluginsEnabled -> viewModelScope.launch { pluginManager.setPluginsEnabled(action.enabled) }
            is ToggleScraper -> viewModelScope.launch { pluginManager.toggleScraper(action.scraperId, action.enabled) }
            is AddRepository -> launchChange { pluginManager.addRepository(normalizeUrl(action.url)).getOrThrow(); "Repository added" }
            is RemoveRepository -> launchChange { pluginManager.removeRepository(action.repoId); "Repository removed" }
            is RefreshRepository -> launchChange { pluginManager.refreshRepository(action.repoId).getOrThrow(); "Repository refreshed" }
            is TestScraper -> {
                state.update { it.copy(isTesting = true, testingScraperId = action.scraperId, testResult = null) }
                viewModelScope.launch {
                    val result = pluginManager.testScraper(action.scraperId)
                    state.update {
                        it.copy(
                            isTesting = false,
                            testResult = result.fold({ streams -> "${streams.size} streams" }, { e -> e.message ?: "Test failed" }),
                        )
                    }
                }
            }
            PluginEvent.REFRESH, PluginEvent.LOAD -> launchChange {
                state.value.repositories.map { pluginManager.refreshRepository(it.id) }.forEach { it.getOrThrow() }
                null
            }
            PluginEvent.RESET -> state.update { it.copy(pendingRepoChange = null) }
            PluginEvent.IMPORT -> startServer()
            PluginEvent.EXPORT -> stopServer()
            PluginEvent.SYNC -> confirmPendingChange()
            PluginEvent.SAVE -> rejectPendingChange()
        }
    }

    /** The local server of QR mode, while it runs. */
    var configServer: RepositoryConfigServer? = null

    /**
     * QR mode: serves the repository list to a phone on the first free port and shows a QR code
     * of its address.
     */
    private fun startServer() {
        val localIp = DeviceIpAddress.get(context)
        if (localIp == null) {
            state.update { it.copy(errorMessage = "Connect to Wi-Fi or Ethernet to use this feature") }
            return
        }
        configServer?.stop()
        configServer = null
        val server = RepositoryConfigServer.startOnAvailablePort(ValueThunk(this, 4), RepoChangeHandler(this, 2), ValueThunk(this, 5))
        configServer = server
        if (server == null) {
            state.update { it.copy(errorMessage = "Could not start server. All ports in use.") }
            return
        }
        val url = "http://$localIp:${server.listeningPort}"
        state.update { it.copy(errorMessage = null, qrBitmap = QrCodeEncoder.encode(512, url), qrText = url) }
    }

    fun stopServer() {
        configServer?.stop()
        configServer = null
        state.update { it.copy(qrBitmap = null, qrText = null, pendingRepoChange = null) }
    }

    /** Installs the URLs a phone proposed and drops the ones it removed. */
    private fun confirmPendingChange() {
        val change = state.value.pendingRepoChange ?: return
        state.update { it.copy(pendingRepoChange = change.copy(isApplying = true)) }
        launchChange {
            val repos = state.value.repositories
            change.removedUrls.forEach { url -> repos.firstOrNull { it.url == url }?.let { pluginManager.removeRepository(it.id) } }
            state.update { it.copy(pendingRepoChange = null) }
            change.addedUrls.map { pluginManager.addRepository(normalizeUrl(it)) }.forEach { it.getOrThrow() }
            "Repositories updated"
        }
    }

    private fun rejectPendingChange() {
        val change = state.value.pendingRepoChange ?: return
        configServer?.rejectChange(change.id)
        state.update { it.copy(pendingRepoChange = null) }
    }

    override fun onCleared() {
        configServer?.stop()
    }

    /**
     * Runs block with the loading flag set; its result is shown as status, a failure as error, each
     * in place of the message before it.
     */
    private fun launchChange(block: suspend () -> String?) {
        state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = runCatching { block() }
            state.update {
                it.copy(
                    isLoading = false,
                    statusMessage = result.getOrNull() ?: it.statusMessage.takeIf { result.isSuccess },
                    errorMessage = result.exceptionOrNull()?.let { e -> e.message ?: "Failed" },
                )
            }
        }
    }

    /**
     * Whether the scraper list leaves out disabled scrapers: a read-only profile, which cannot
     * switch them on, sees only the ones in use.
     */
    fun showEnabledOnly(): Boolean = isReadOnly()

    companion object {
        /** Repository URLs compare without surrounding blanks and trailing slashes. */
        @JvmStatic
        fun normalizeUrl(url: String): String = url.trim().trimEnd('/')
    }
}
