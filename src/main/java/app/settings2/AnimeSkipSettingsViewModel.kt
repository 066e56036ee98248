/*
 * Holds the skip-settings screen state as state flows that mirror the settings data store. At
 * construction, two coroutines copy the store's enabled and clientId values into the mutable
 * flows. saveValue trims its input and branches: blank input launches the kind 2 block, while
 * other input goes to SyncCoroutine along with onSuccess.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.player2.SyncCoroutine
import app.settings3.AnimeSkipSettingsStore as SettingsDataStore
import com.sysalin.tv.data.remote.api.AnimeSkipApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AnimeSkipSettingsViewModel(
    val dataStore: SettingsDataStore,
    val api: AnimeSkipApi
) : ViewModel() {

    val settingsStore: SettingsDataStore get() = dataStore

    val clientId = MutableStateFlow("")
    val clientIdState = clientId.asStateFlow()

    val enabled = MutableStateFlow(false)
    val enabledState = enabled.asStateFlow()

    val isValidating = MutableStateFlow(false)
    val verifyingState = isValidating.asStateFlow()

    /**
     * An extra buffer slot of one lets a single event be held when no collector is waiting;
     * messages exposes the same flow read-only.
     */
    val clientIdRejected = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val messages = clientIdRejected.asSharedFlow()

    init {
        // Both collectors run until viewModelScope is cancelled, so the exposed state keeps
        // following the store.
        viewModelScope.launch { ViewModelLaunchBlock(0, this@AnimeSkipSettingsViewModel).run() }
        viewModelScope.launch { ViewModelLaunchBlock(1, this@AnimeSkipSettingsViewModel).run() }
    }

    fun saveValue(value: String, onSuccess: () -> Unit) {
        val trimmed = value.trim()
        // Whitespace-only input such as "  " also lands here; onSuccess runs at once without
        // waiting for the launched edit.
        if (trimmed.isBlank()) {
            viewModelScope.launch { ViewModelLaunchBlock(2, this@AnimeSkipSettingsViewModel).run() }
            onSuccess()
            return
        }

        viewModelScope.launch(
            block = { SyncCoroutine(11, this@AnimeSkipSettingsViewModel, trimmed, onSuccess).invoke(this) }
        )
    }
}
