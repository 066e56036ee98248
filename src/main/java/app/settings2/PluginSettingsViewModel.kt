/*
 * Exposes the player and trailer settings stores and their state, installed add-ons passed through
 * MappedFlow mode 0, and a flow combining plugin-enabled state with the scraper list.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import app.sync.AddonRepository2
import kotlinx.coroutines.flow.combine as CombinedFlowCollector
import app.settings3.PrefsHolder
import app.settings3.TrailerSettings
import com.sysalin.tv.core.plugin.PluginManager
import app.sync.FilterContinuation

class PluginSettingsViewModel(
    playerSettingsDataStore: PrefsHolder,
    trailerSettingsDataStore: TrailerSettings,
    addonRepository: AddonRepository2,
    pluginManager: PluginManager
) : ViewModel() {

    val playerSettingsStore = playerSettingsDataStore
    val trailerSettingsStore = trailerSettingsDataStore

    val playerSettings = playerSettingsStore.playerSettings

    val trailerSettings = trailerSettingsStore.settingsState

    /**
     * Mode 0 makes collection go through MappingCollector; any other mode would collect nothing.
     */
    val addons2 = MappedFlow(addonRepository.getInstalledAddons(), 0)

    /**
     * CombinedFlowCollector is kotlinx combine under an alias; FilterContinuation(3) is the
     * transform run whenever either plugin flow emits.
     */
    val unusedCounterState = CombinedFlowCollector(
        pluginManager.getPluginsEnabled(),
        pluginManager.getScrapers(),
        FilterContinuation(3)
    )
}
