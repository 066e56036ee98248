package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The MDBList settings of the active profile ("mdblist_settings"): the API key, the ratings
 * switch and one switch per rating source. Every key starts with "mdblist_", the prefix under
 * which the settings JSON reaches this store.
 */
class MdbListKeys(
    val dataStoreFactory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField val apiKey = stringPreferencesKey("mdblist_api_key")
    @JvmField val enabled = booleanPreferencesKey("mdblist_enabled")
    @JvmField val showTrakt = booleanPreferencesKey("mdblist_show_trakt")
    @JvmField val showImdb = booleanPreferencesKey("mdblist_show_imdb")
    @JvmField val showTmdb = booleanPreferencesKey("mdblist_show_tmdb")
    @JvmField val showLetterboxd = booleanPreferencesKey("mdblist_show_letterboxd")
    @JvmField val showTomatoes = booleanPreferencesKey("mdblist_show_tomatoes")
    @JvmField val showAudience = booleanPreferencesKey("mdblist_show_audience")
    @JvmField val showMetacritic = booleanPreferencesKey("mdblist_show_metacritic")

    /** The active profile's MDBList settings file. */
    val dataStore: DataStore<Preferences>
        get() = dataStoreFactory.preferencesFor(profileManager.activeProfileId.value, "mdblist_settings")

    /**
     * Applies the "mdblist_" part of the settings JSON (flags and strings). The edit is launched,
     * not awaited.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPreferenceValue(json: JSONObject) {
        scope.launch { dataStore.edit(SettingsImporter(json, null, 1) as suspend (MutablePreferences) -> Unit) }
    }
}
