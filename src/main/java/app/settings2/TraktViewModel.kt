/*
 * Holds the Trakt settings screen state in one StateFlow and keeps it updated from two stores
 * while the view model lives. On creation it records whether an account link exists. It then
 * starts two collectors in viewModelScope, one over the device code store and one over three
 * combined settings flows, and both are cancelled when the view model is cleared. launchSync
 * tracks a single refresh job in refreshJob.
 */
package app.settings2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings3.DeviceCodeStore
import app.settings3.SettingsPayload
import app.settings3.TraktSettingsStore
import app.sync.TraktProgressService as SupabaseCaller
import app.sync.TraktClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TraktViewModel(
    @JvmField val traktAuthService: TraktClient,
    internal val traktAuthDataStore: DeviceCodeStore,
    internal val traktProgressService: SupabaseCaller,
    internal val traktSettingsDataStore: TraktSettingsStore,
    internal val context: Context,
) : ViewModel() {
    @JvmField val stateFlow =
        MutableStateFlow(
            TraktUiState(
                TraktConnectionState.DISCONNECTED,
                true,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                5,
                null,
                60,
                true,
                true,
                null,
                null,
                null,
            ),
        )

    /**
     * Returns the same mutable flow as stateFlow, not a read-only view, so callers can also write
     * to it.
     */
    val uiState: MutableStateFlow<TraktUiState> get() = stateFlow

    val settingsStore: TraktSettingsStore get() = traktSettingsDataStore
    val supabase: SupabaseCaller get() = traktProgressService

    init {
        // This runs before either collector starts, so the linked flag is set even before any
        // store emits.
        stateFlow.update { state ->
            state.copy(traktConnectionLinked = traktAuthService.hasTraktServiceAccount())
        }

        viewModelScope.launch {
            traktAuthDataStore.state.collectLatest(ConnectionStateUpdater(this@TraktViewModel, null, 0) as suspend (SettingsPayload) -> Unit)
        }
        viewModelScope.launch {
            // combine emits only after all three settings flows have emitted at least once.
            // collectLatest cancels an unfinished handler when a newer value arrives.
            combine(
                traktSettingsDataStore.continueWatchingDaysCapFlow,
                traktSettingsDataStore.showMetaCommentsFlow,
                traktSettingsDataStore.showUnairedNextUpFlow,
                BuildConnectionState(4, null) as suspend (Any?, Any?, Any?) -> ConnectionState,
            ).collectLatest(ConnectionStateUpdater(this@TraktViewModel, null, 1) as suspend (ConnectionState) -> Unit)
        }
    }

    /**
     * Property initializers declared after the init block run after it, in declaration order.
     */
    @JvmField var refreshJob: Job? = null

    @JvmField var connectionStatus: TraktConnectionState? = null

    @JvmField var lastRefreshMillis: Long = 0L

    fun launchSync(force: Boolean) {
        val existingJob = refreshJob
        // A running sync is only replaced when forced
        if (existingJob != null && existingJob.isActive && !force) {
            return
        }
        // Cancelling a job that has already finished does nothing. A forced call on a running job
        // cancels it and stores the replacement in refreshJob.
        existingJob?.cancel()
        refreshJob =
            viewModelScope.launch(block = TraktActionLambda(this, null, 2))
    }
}
