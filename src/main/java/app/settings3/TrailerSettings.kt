/*
 * Holds trailer preferences for each profile: two DataStore keys, a settings flow that reloads
 * whenever the active profile id changes, and a JSON import into the current profile's store.
 * Writes get their store from loadTrailerSettings, which asks the factory for the
 * "trailer_settings" store of whichever profile id is active at call time. Edits run on an IO
 * scope backed by a SupervisorJob, so a failed edit does not cancel later ones.
 */
package app.settings3

import app.continuations.ProfileManager
import androidx.datastore.preferences.core.Preferences
import app.sync.PreferencesLoadContinuation
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch
import org.json.JSONObject

class TrailerSettings(
    val dataStoreFactory: SettingsFactory,
    val profileManager: ProfileManager
) {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val trailerEnabled: Preferences.Key<Boolean> = booleanPreferencesKey("trailer_enabled")
    val trailerDelaySeconds: Preferences.Key<Int> = intPreferencesKey("trailer_delay_seconds")

    /**
     * transformLatest cancels a load still running when a new profile id arrives, so only the
     * newest profile's settings are emitted.
     */
    val settingsState = profileManager.activeProfileId.transformLatest { PreferencesLoadContinuation(6, this@TrailerSettings).run(this, it) }

    /**
     * Applies the "trailer_" part of the settings JSON (flags and numbers). The edit is launched,
     * not awaited.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPreferenceValue(json: JSONObject) {
        scope.launch {
            // The profile is resolved when the coroutine runs, not when getPreferenceValue is
            // called, so a profile switch in between sends the edit to the new profile.
            loadTrailerSettings(this@TrailerSettings).edit(SettingsImporter(json, null, 4) as suspend (MutablePreferences) -> Unit)
        }
    }

    companion object {

        fun loadTrailerSettings(settings: TrailerSettings): Setting {
            val intValue = settings.profileManager.activeProfileId.value
            return settings.dataStoreFactory.preferencesFor(intValue, "trailer_settings")
        }
    }
}
