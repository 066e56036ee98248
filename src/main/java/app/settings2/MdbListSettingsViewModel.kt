/*
 * Mirrors a DataStore of MDBList settings into a StateFlow for the screen and writes changes back
 * into it. At construction a collector in viewModelScope rebuilds the whole UI state from each
 * emitted Preferences, using defaults for missing keys: off, an empty key, and every source shown.
 * Writes from onAction and saveApiKey each launch their own edit and never touch the state
 * directly; the screen sees a change only when the store emits it back through that collector. The
 * initial state uses the same defaults, so before the first emission the screen matches an empty
 * store.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings3.MdbListKeys
import app.ui.stream.CoroutineRunner
import com.sysalin.tv.data.remote.api.MDBListApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The MDBList settings screen: the ratings switch and one switch per rating source, kept in the
 * active profile's "mdblist_settings" store.
 */
class MdbListSettingsViewModel(
    @JvmField val preferencesRepository: MdbListKeys,
    @JvmField val api: MDBListApi,
) : ViewModel() {

    private val state = MutableStateFlow(
        MDBListSettingsUiState(
            enabled = false,
            apiKey = "",
            showTrakt = true,
            showImdb = true,
            showTmdb = true,
            showLetterboxd = true,
            showTomatoes = true,
            showAudience = true,
            showMetacritic = true,
        )
    )
    /**
     * Read-only view of the state, so only this class can set it.
     */
    val uiState: StateFlow<MDBListSettingsUiState> = state.asStateFlow()

    init {
        val keys = preferencesRepository
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled when the view model is cleared.
            keys.dataStore.data.collect { prefs ->
                state.value = MDBListSettingsUiState(
                    enabled = prefs[keys.enabled] ?: false,
                    apiKey = prefs[keys.apiKey] ?: "",
                    showTrakt = prefs[keys.showTrakt] ?: true,
                    showImdb = prefs[keys.showImdb] ?: true,
                    showTmdb = prefs[keys.showTmdb] ?: true,
                    showLetterboxd = prefs[keys.showLetterboxd] ?: true,
                    showTomatoes = prefs[keys.showTomatoes] ?: true,
                    showAudience = prefs[keys.showAudience] ?: true,
                    showMetacritic = prefs[keys.showMetacritic] ?: true,
                )
            }
        }
    }

    /** Writes one switch of the screen. */
    fun onAction(action: LayoutRenderer) {
        val keys = preferencesRepository
        // Actions other than the eight toggles fall into else and are ignored.
        when (action) {
            is ToggleEnabled -> put(keys.enabled, action.enabled)
            is ToggleTrakt -> put(keys.showTrakt, action.enabled)
            is ToggleImdb -> put(keys.showImdb, action.enabled)
            is ToggleTmdb -> put(keys.showTmdb, action.enabled)
            is ToggleLetterboxd -> put(keys.showLetterboxd, action.enabled)
            is ToggleTomatoes -> put(keys.showTomatoes, action.enabled)
            is ToggleAudience -> put(keys.showAudience, action.enabled)
            is ToggleMetacritic -> put(keys.showMetacritic, action.enabled)
            else -> Unit
        }
    }

    /** Keeps [key] once MDBList knows it (`GET user`); [onDone] is told whether it was kept. */
    fun saveApiKey(key: String, onDone: (Boolean) -> Unit) {
        val block: suspend (MutablePreferences) -> Unit = { it[preferencesRepository.apiKey] = key }
        viewModelScope.launch {
            val known = try {
                // Any unsuccessful response counts as an unknown key.
                api.getUser(key).isSuccessful
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so leaving the screen stops the coroutine instead of
                // reporting the key as rejected.
                throw e
            } catch (e: Exception) {
                // Network and parsing failures also count as not known, so a key that could not be
                // checked is never stored.
                false
            }
            // The key is written only after MDBList accepts it; a rejected key leaves the stored
            // key as it was.
            if (known) CoroutineRunner.edit(preferencesRepository.dataStore, block)
            // onDone runs on viewModelScope's main dispatcher, so it may update the UI directly.
            onDone(known)
        }
    }

    private fun put(key: Preferences.Key<Boolean>, value: Boolean) {
        val block: suspend (MutablePreferences) -> Unit = { it[key] = value }
        viewModelScope.launch { CoroutineRunner.edit(preferencesRepository.dataStore, block) }
    }
}
