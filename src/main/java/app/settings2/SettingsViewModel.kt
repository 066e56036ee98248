/*
 * Holds settings screen state in a MutableStateFlow and exposes it read-only through state. On
 * creation it launches a background task in viewModelScope. onAction maps each action type to an
 * effect object built with this view model and the action, and runEffect launches that effect in
 * viewModelScope through suspendStep.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.effects.SettingsActionEffect
import app.settings3.SettingsRepository
import app.sync.BackgroundTaskContinuation
import app.trailer.TrailerService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    val dataStore: SettingsRepository,
    val trailerService: TrailerService
) : ViewModel() {
    /**
     * Starts with fixed values: two false flags, then one true, the language code "en", and nine
     * more true flags, in constructor order.
     */
    val uiState: MutableStateFlow<TmdbSettingsUiState> = MutableStateFlow(
        TmdbSettingsUiState(
            false,
            false,
            true,
            "en",
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true
        )
    )
    /**
     * Callers get this read-only view, so only code holding uiState can change the state.
     */
    val state: StateFlow<TmdbSettingsUiState> = this.uiState.asStateFlow()

    init {
        viewModelScope.launch(block = BackgroundTaskContinuation(20, null, this))
    }

    fun onAction(action: ListLayoutContext) {
        when (action) {
            is ToggleEnabledOption -> {
                // Each of the twelve toggle actions builds a SettingsUpdateAction with a different
                // trailing number, 0 to 11, each used once; SetLanguage alone uses
                // SettingsActionEffect.
                runEffect(SettingsUpdateAction(this, action, null, 4))
            }

            is ToggleModernHomeEnabled -> {
                runEffect(SettingsUpdateAction(this, action, null, 5))
            }

            is ToggleEnrichContinueWatching -> {
                runEffect(SettingsUpdateAction(this, action, null, 6))
            }

            is SetLanguage -> {
                runEffect(SettingsActionEffect(action, this, null))
            }

            is ToggleArtwork -> {
                runEffect(SettingsUpdateAction(this, action, null, 7))
            }

            is ToggleBasicInfo -> {
                runEffect(SettingsUpdateAction(this, action, null, 8))
            }

            is ToggleDetails -> {
                runEffect(SettingsUpdateAction(this, action, null, 9))
            }

            is ToggleCredits -> {
                runEffect(SettingsUpdateAction(this, action, null, 10))
            }

            is ToggleProductions -> {
                runEffect(SettingsUpdateAction(this, action, null, 11))
            }

            is ToggleNetworks -> {
                runEffect(SettingsUpdateAction(this, action, null, 0))
            }

            is ToggleEpisodes -> {
                runEffect(SettingsUpdateAction(this, action, null, 1))
            }

            is ToggleMoreLikeThis -> {
                runEffect(SettingsUpdateAction(this, action, null, 2))
            }

            is ToggleCollections -> {
                runEffect(SettingsUpdateAction(this, action, null, 3))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Every call launches its own coroutine, so this method does not order effects from actions
     * sent in quick succession.
     */
    fun runEffect(effect: suspend () -> Unit) {
        viewModelScope.launch(block = suspendStep(effect))
    }
}
