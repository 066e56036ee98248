/*
 * Keeps the active profile's set of fully watched ids in memory and publishes it through
 * stateFlow. updateFullyWatchedIds replaces the set at once and then writes it to the profile's
 * watched_items_preferences file, which WatchedItemsRepository also edits under another key.
 * observeWatchedSeries must be running for stored values and profile switches to reach stateFlow,
 * and each snapshot it reads overwrites the in-memory set.
 */
package app.settings3

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.continuations.ProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FullyWatchedStore(
    private val factory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    companion object {
        private val fullyWatchedIdsKey = stringSetPreferencesKey("fully_watched_ids")
    }

    var loaded = false

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val state = MutableStateFlow<Set<String>>(emptySet())
    private val writeMutex = Mutex()
    val stateFlow: StateFlow<Set<String>> = state.asStateFlow()

    fun updateFullyWatchedIds(ids: Set<String>) {
        state.value = ids
        // Persist in the background; the in-memory state is already updated
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Because the coroutine starts undispatched, each call asks for this lock before it
            // returns, and the lock lets only one edit run at a time.
            writeMutex.withLock {
                factory.preferencesFor(profileManager.activeProfileId.value, "watched_items_preferences").edit { prefs ->
                    prefs[fullyWatchedIdsKey] = ids
                }
            }
        }
    }

    /** Follows the stored ids of the active profile into [stateFlow]; the store counts as loaded from then on. */
    suspend fun observeWatchedSeries() {
        loaded = true
        // A profile switch drops the previous profile's stream, and a missing key reads as an
        // empty set.
        profileManager.activeProfileId.flatMapLatest { profileId ->
            factory.preferencesFor(profileId, "watched_items_preferences").data
        }.collect { prefs -> state.value = prefs[fullyWatchedIdsKey] ?: emptySet() }
    }
}
