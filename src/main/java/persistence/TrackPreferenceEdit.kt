package persistence

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.player2.TrackPreference
import app.sync.StreamPreferences
import kotlin.coroutines.Continuation

/**
 * The edit that stores [preference] under the title [key] in the "track_preference" store
 * (SyncCoroutine kind 1).
 */
class TrackPreferenceEdit(
    val preference: TrackPreference,
    val store: StreamPreferences,
    val key: String,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[stringPreferencesKey(key)] = store.encode(preference)
    }
}
