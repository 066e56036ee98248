package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The local watch progress of the current profile: one JSON map from progress key to entry. A
 * title's latest entry is kept under its content id, and each episode's own entry under
 * [progressKey] of it, so a series has both.
 */
class WatchProgressParser(
    private val factory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    private val gson = Gson()
    private val mapType = object : TypeToken<Map<String, WatchProgress>>() {}.type
    val progressMapKey = stringPreferencesKey("watch_progress_map")

    /**
     * Follows the current profile; every entry by its key.
     */
    val progress: Flow<Map<String, WatchProgress>> = profileManager.activeProfileId.flatMapLatest {
        progressPreferences().data.map { prefs -> parseProgressMap(prefs[progressMapKey] ?: "{}") }
    }

    // Preferences of the currently active profile
    fun progressPreferences(): DataStore<Preferences> {
        val profileId = profileManager.activeProfileId.value
        return factory.preferencesFor(profileId, "watch_progress_preferences")
    }

    fun parseProgressMap(json: String): Map<String, WatchProgress> =
        gson.fromJson<Map<String, WatchProgress>>(json, mapType) ?: emptyMap()

    /**
     * Stores [progress] as its title's latest entry and, for an episode, under the episode's key.
     */
    suspend fun save(progress: WatchProgress) {
        progressPreferences().edit { prefs ->
            val map = parseProgressMap(prefs[progressMapKey] ?: "{}").toMutableMap()
            map[progress.contentId] = progress
            if (progress.season != null && progress.episode != null) {
                map[progressKey(progress.contentId, progress.season, progress.episode)] = progress
            }
            prefs[progressMapKey] = gson.toJson(map)
        }
    }

    /**
     * Removes the entries of one episode (or, with no season and episode, every entry of the
     * title). The title's latest entry goes too when it points at that episode.
     */
    suspend fun remove(contentId: String, season: Int?, episode: Int?) {
        progressPreferences().edit { prefs ->
            val map = parseProgressMap(prefs[progressMapKey] ?: "{}").toMutableMap()
            if (season == null || episode == null) {
                map.entries.removeAll { it.value.contentId == contentId }
            } else {
                map.remove(progressKey(contentId, season, episode))
                val latest = map[contentId]
                if (latest != null && latest.season == season && latest.episode == episode) {
                    map.remove(contentId)
                }
            }
            prefs[progressMapKey] = gson.toJson(map)
        }
    }

    companion object {
        /** The key of one episode's entry, for example "tt1_s1e2". */
        fun progressKey(contentId: String, season: Int, episode: Int): String = "${contentId}_s${season}e$episode"
    }
}
