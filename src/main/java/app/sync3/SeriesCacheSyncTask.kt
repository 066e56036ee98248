/*
 * Runs one of five unrelated actions chosen by the integer selector, casting the untyped target to
 * the type that action needs. A selector paired with the wrong target fails with
 * ClassCastException. Only selector 1 returns a value, and every other path returns Unit.
 */
package app.sync3

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import app.ui.stream.CoroutineRunner
import app.scroll.FlingHandler
import app.settings3.FullyWatchedStore
import app.settings3.ProviderKeys
import app.update2.UpdateViewModel

class SeriesCacheSyncTask(
    private val profileManager: Int,
    private val type: Any,
) {
    suspend fun run(): Any? {
        when (profileManager) {
            0 -> {
                val startupService = type as StartupSyncService
                startupService.authManager.sessionState.collect(
                    AuthStateCollector(startupService),
                )
            }

            1 -> {
                val playbackManager = type as FlingHandler
                return coroutineScope {
                    // Suspends until one item arrives on the queue, then returns it.
                    playbackManager.queue.receive()
                }
            }

            2 -> {
                val updateViewModel = type as UpdateViewModel
                val state = updateViewModel.mutableUiState
                val targetTag = state.value.update?.tag
                val prefs = updateViewModel.updatePreferences
                CoroutineRunner.run(prefs.apiKey) {
                    prefs.saveDismissedTag(targetTag)
                }

                // Repeats compareAndSet until it succeeds, so showDialog is cleared without
                // overwriting a state change another writer made between the read and the write.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(showDialog = false))) break
                }
            }

            3 -> {
                val keysStore = type as ProviderKeys
                keysStore.replaceAddons(emptyList())
            }

            else -> {
                val store = type as FullyWatchedStore
                val accountId = store.profileManager.activeProfileId.value

                // Only the first snapshot is read. For example, an empty local set and stored {a,
                // b} give state {a, b}, while a local {c} is kept.
                val preferences = store.factory
                    .preferencesFor(accountId, "watched_series_cache")
                    .data
                    .first()
                val remoteIds = preferences[FullyWatchedStore.fullyWatchedIdsKey] ?: emptySet()
                val localIds = store.state.value

                // Stored ids are only taken over when nothing is set locally yet.
                if (localIds.isEmpty() && remoteIds.isNotEmpty()) {
                    store.state.value = remoteIds
                }
                // Set even when no stored ids were taken over, including when both sets are empty.
                store.loaded = true
            }
        }
        return Unit
    }
}
