package app.settings2

import androidx.datastore.preferences.core.edit
import app.settings3.AuthSessionNoticeStore
import app.settings3.PreferenceUpdateLambda
import app.sync.Approved
import app.sync.Denied
import app.sync.Expired
import app.sync.SlowDown
import app.sync.TraktCachedStats
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The Trakt screen's actions, launched in the view model's scope; variant picks one: 0 refreshes
 * progress and stats, 1 loads the stats, 2 polls the device code until it is settled, 4 syncs now,
 * 5 requests a device code, 6 signs out. The continuation argument is the Java callers' form and
 * is not used.
 */
class TraktActionLambda(
    private val viewModel: TraktViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.stateFlow
        when (variant) {
            0 -> {
                viewModel.traktProgressService.refresh()
                loadStats()
            }
            1 -> loadStats()
            2 -> pollDeviceCode()
            4 -> {
                state.update { it.copy(isSyncing = true, errorMessage = null) }
                val failure = runCatching { viewModel.traktProgressService.refreshRemoteSnapshot() }.exceptionOrNull()
                state.update {
                    if (failure == null) it.copy(isSyncing = false, statusMessage = "Trakt sync finished")
                    else it.copy(isSyncing = false, errorMessage = "Trakt sync failed: " + failure.message)
                }
            }
            5 -> {
                state.update { it.copy(disconnectedFlag = true, errorMessage = null) }
                // The stored code reaches the state through the auth store, which starts the polling.
                val code = viewModel.traktAuthService.startDeviceAuth()
                state.update {
                    if (code != null) it.copy(disconnectedFlag = false)
                    else it.copy(disconnectedFlag = false, errorMessage = "Could not get a Trakt device code")
                }
            }
            else -> {
                viewModel.traktAuthService.logout()
                // Remembered as an explicit logout, so no lost-session notice follows.
                val notices = AuthSessionNoticeStore(viewModel.context)
                AuthSessionNoticeStore.getAuthSessionNoticeDataStore2(viewModel.context).edit { PreferenceUpdateLambda(notices, 3)(it) }
                state.update { it.copy(cachedStats = null, statusMessage = "Disconnected from Trakt") }
            }
        }
    }

    /**
     * Shows and episodes watched and the hours they took, from the watched shows. The API in the
     * tree has no watched-movies list, so movies count 0.
     */
    private suspend fun loadStats() {
        val state = viewModel.stateFlow
        state.update { it.copy(connectedFlag = true) }
        val shows = runCatching {
            viewModel.traktAuthService.execute { viewModel.traktProgressService.api.getWatchedShows(it) }?.body()
        }.getOrNull()
        if (shows == null) {
            state.update { it.copy(connectedFlag = false) }
            return
        }
        var episodes = 0
        var minutes = 0L
        for (show in shows) {
            val watched = show.seasons.orEmpty().sumOf { it.episodes.orEmpty().size }
            episodes += watched
            minutes += watched.toLong() * (show.show?.runtime ?: 0)
        }
        val stats = TraktCachedStats(0, shows.size, episodes, (minutes / 60).toInt())
        state.update { it.copy(connectedFlag = false, cachedStats = stats) }
    }

    /**
     * Polls at the code's interval until it is approved, denied or expired; a slow-down answer
     * lengthens the interval.
     */
    private suspend fun pollDeviceCode() {
        val state = viewModel.stateFlow
        var intervalSeconds = state.value.pollInterval.coerceAtLeast(1)
        while (state.value.connectionState == TraktConnectionState.AWAITING_APPROVAL) {
            val expiresAt = state.value.codeExpiresAt
            if (expiresAt != null && expiresAt <= System.currentTimeMillis()) {
                state.update { it.copy(errorMessage = "The Trakt code expired") }
                return
            }
            delay(intervalSeconds * 1000L)
            when (val result = runCatching { viewModel.traktAuthService.pollDeviceToken() }.getOrNull()) {
                is SlowDown -> intervalSeconds = result.pollIntervalSeconds
                Approved -> return
                Denied -> {
                    state.update { it.copy(errorMessage = "The Trakt code was denied") }
                    return
                }
                Expired -> {
                    state.update { it.copy(errorMessage = "The Trakt code expired") }
                    return
                }
                else -> Unit
            }
        }
    }
}
