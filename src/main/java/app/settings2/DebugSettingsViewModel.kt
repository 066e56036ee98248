package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthManager
import app.settings3.FlagRepository
import app.settings3.LibraryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The debug settings: the "account tab enabled" and "sync code features enabled" switches kept in
 * the debug_settings store. [uiState] follows both flags.
 */
class DebugSettingsViewModel(
    @JvmField val preferences: FlagRepository,
    @JvmField val authManager: AuthManager,
    @JvmField val libraryRepository: LibraryRepository,
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(DebugSettingsUiState(false, false))

    init {
        // One collector per flag: each runs until the scope is cleared.
        viewModelScope.launch { StateCollector(this@DebugSettingsViewModel, 0).invoke(this) }
        viewModelScope.launch { StateCollector(this@DebugSettingsViewModel, 1).invoke(this) }
    }
}
