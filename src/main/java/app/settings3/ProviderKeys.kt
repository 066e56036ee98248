package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The addon preferences of the active profile ("addon_preferences"): the installed addons'
 * manifest URLs, in the user's order, kept as one JSON array under [key].
 */
class ProviderKeys(
    val dataStoreFactory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField val key = stringPreferencesKey("installed_addon_urls")

    /** The active profile's addon preferences file. */
    val dataStore: DataStore<Preferences>
        get() = dataStoreFactory.preferencesFor(profileManager.activeProfileId.value, "addon_preferences")

    /** Follows the active profile; nothing stored reads as no addons. */
    val addonUrls: Flow<List<String>> = profileManager.activeProfileId.flatMapLatest { profileId ->
        dataStoreFactory.preferencesFor(profileId, "addon_preferences").data
    }.map { prefs -> parseUrls(prefs[key]) }

    /**
     * Replaces the whole list with [urls], as the bridge does with a list from the account. The
     * edit is launched, not awaited.
     */
    fun replaceAddons(urls: List<String>) {
        scope.launch {
            dataStore.edit { prefs -> prefs[key] = JSONArray(urls).toString() }
        }
    }

    /** Rewrites the list with [transform] of the stored one, in one edit. */
    suspend fun updateAddonUrls(transform: (List<String>) -> List<String>) {
        dataStore.edit { prefs -> prefs[key] = JSONArray(transform(parseUrls(prefs[key]))).toString() }
    }

    private fun parseUrls(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        val array = JSONArray(raw)
        return List(array.length()) { array.getString(it) }
    }
}
