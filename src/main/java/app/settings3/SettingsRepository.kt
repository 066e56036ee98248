/*
 * Reads and writes the TMDB settings of whichever profile is active. Reads go through settings,
 * which switches to the new profile's file whenever activeProfileId changes and fills each absent
 * key from a fresh TmdbSettings. Writes go through dataStore, which looks up the profile each time
 * it is read. SettingsFactory keeps one DataStore per file, so reads and writes for a profile
 * share the same store and an edit shows up on the settings flow.
 */
package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import com.sysalin.tv.domain.model.TmdbSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The TMDB settings of the active profile ("tmdb_settings"). Every key starts with "tmdb_", the
 * prefix under which the settings JSON reaches this store.
 */
class SettingsRepository(
    val dataStoreFactory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    /**
     * The SupervisorJob keeps one failed edit from cancelling the scope, so later imports still
     * run, on IO threads.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * These key names are what the file stores. Renaming one leaves old values under the old name,
     * so they would read back as defaults.
     */
    @JvmField val enabled = booleanPreferencesKey("tmdb_enabled")
    @JvmField val modernHomeEnabled = booleanPreferencesKey("tmdb_modern_home_enabled")
    @JvmField val enrichContinueWatching = booleanPreferencesKey("tmdb_enrich_continue_watching")
    @JvmField val language = stringPreferencesKey("tmdb_language")
    @JvmField val useArtwork = booleanPreferencesKey("tmdb_use_artwork")
    @JvmField val useBasicInfo = booleanPreferencesKey("tmdb_use_basic_info")
    @JvmField val useDetails = booleanPreferencesKey("tmdb_use_details")
    @JvmField val useCredits = booleanPreferencesKey("tmdb_use_credits")
    @JvmField val useProductions = booleanPreferencesKey("tmdb_use_productions")
    @JvmField val useNetworks = booleanPreferencesKey("tmdb_use_networks")
    @JvmField val useEpisodes = booleanPreferencesKey("tmdb_use_episodes")
    @JvmField val useMoreLikeThis = booleanPreferencesKey("tmdb_use_more_like_this")
    @JvmField val useCollections = booleanPreferencesKey("tmdb_use_collections")

    /** The active profile's TMDB settings file. */
    val dataStore: DataStore<Preferences>
        get() = dataStoreFactory.preferencesFor(profileManager.activeProfileId.value, "tmdb_settings")

    /** Follows the active profile; a missing key takes the default of a fresh install. */
    val settings: Flow<TmdbSettings> = profileManager.activeProfileId.flatMapLatest { profileId ->
        dataStoreFactory.preferencesFor(profileId, "tmdb_settings").data
    }.map { prefs ->
        val defaults = TmdbSettings()
        // A stored value always beats the default, even one that matches it. For example, a stored
        // false for useArtwork stays false whatever TmdbSettings() holds, and only an absent key
        // falls back.
        TmdbSettings(
            enabled = prefs[enabled] ?: defaults.enabled,
            modernHomeEnabled = prefs[modernHomeEnabled] ?: defaults.modernHomeEnabled,
            enrichContinueWatching = prefs[enrichContinueWatching] ?: defaults.enrichContinueWatching,
            language = prefs[language] ?: defaults.language,
            useArtwork = prefs[useArtwork] ?: defaults.useArtwork,
            useBasicInfo = prefs[useBasicInfo] ?: defaults.useBasicInfo,
            useDetails = prefs[useDetails] ?: defaults.useDetails,
            useCredits = prefs[useCredits] ?: defaults.useCredits,
            useProductions = prefs[useProductions] ?: defaults.useProductions,
            useNetworks = prefs[useNetworks] ?: defaults.useNetworks,
            useEpisodes = prefs[useEpisodes] ?: defaults.useEpisodes,
            useMoreLikeThis = prefs[useMoreLikeThis] ?: defaults.useMoreLikeThis,
            useCollections = prefs[useCollections] ?: defaults.useCollections,
        )
    }

    /** [settings] under the name the TMDB entity page reads it by. */
    val tmdbSettings: Flow<TmdbSettings> get() = settings

    /**
     * Applies the "tmdb_" part of the settings JSON (flags and strings). The edit is launched, not
     * awaited.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPreferenceValue(json: JSONObject) {
        // The dataStore getter runs inside the launched coroutine, so the profile is read when the
        // edit starts. A profile switch before then sends the import to the new profile's file.
        // The caller gets no result or error back.
        scope.launch { dataStore.edit(SettingsImporter(json, null, 3) as suspend (MutablePreferences) -> Unit) }
    }
}
