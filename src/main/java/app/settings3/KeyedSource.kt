package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysalin.tv.domain.model.WatchProgress

/**
 * The local watch progress of the active profile ("watch_progress_preferences"): one JSON object
 * under [progressKey] that maps each entry's key to its progress; the same key WatchProgressParser
 * reads and writes, so both see one progress map.
 */
class KeyedSource(
    val dataStoreFactory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    private val gson = Gson()
    private val progressMapType = object : TypeToken<Map<String, WatchProgress>>() {}.type

    @JvmField val progressKey = stringPreferencesKey("watch_progress_map")

    /** A stored JSON object, "{}" for nothing stored, read back into its entries. */
    fun parseProgress(raw: String): Map<String, WatchProgress> =
        gson.fromJson<Map<String, WatchProgress>>(raw, progressMapType) ?: emptyMap()

    fun encodeProgress(progress: Map<String, WatchProgress>): String = gson.toJson(progress)

    /** Puts each of [items] into [progress] under its key, replacing what was there. */
    fun mergeProgress(progress: MutableMap<String, WatchProgress>, items: List<WatchProgress>) {
        for (item in items) progress[keyOf(item)] = item
    }

    /** A movie is kept under its content id, an episode under "id_s1e2". */
    private fun keyOf(item: WatchProgress): String =
        if (item.season != null && item.episode != null) "${item.contentId}_s${item.season}e${item.episode}"
        else item.contentId

    companion object {
        /** The active profile's watch progress file. */
        fun dataStore(source: KeyedSource): DataStore<Preferences> =
            source.dataStoreFactory.preferencesFor(source.profileManager.activeProfileId.value, "watch_progress_preferences")
    }
}
