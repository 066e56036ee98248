package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

/**
 * The last stream link played for each video ("stream_link_cache"), so that auto-play can reuse
 * it for a while without searching again: one JSON [CachedStreamLink] under each cache key.
 */
class FetchService(
    private val factory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    private val gson = Gson()

    /**
     * The link cached under [key] while it is younger than [maxAgeMs]; an older entry is removed
     * and gives null.
     */
    suspend fun getValid(key: String, maxAgeMs: Long): CachedStreamLink? {
        val prefsKey = stringPreferencesKey(key)
        val raw = cachePreferences().data.first()[prefsKey] ?: return null
        val link = runCatching { gson.fromJson(raw, CachedStreamLink::class.java) }.getOrNull()
        if (link != null && System.currentTimeMillis() - link.cachedAtMs <= maxAgeMs) return link
        cachePreferences().edit { it.remove(prefsKey) }
        return null
    }

    /**
     * Caches the link just played under [key] (SyncCoroutine saveLastStream), stamped with the
     * current time; a stream without a URL has no link to reuse.
     */
    suspend fun saveLastStream(key: String, streamName: String, url: String?, headers: Map<String, String>?, filename: String?, videoHash: String?, videoSize: Long?) {
        val link = CachedStreamLink(url ?: return, streamName, LinkedHashMap(headers.orEmpty()), System.currentTimeMillis(), filename, videoHash, videoSize)
        cachePreferences().edit { it[stringPreferencesKey(key)] = gson.toJson(link) }
    }

    // Preferences of the currently active profile
    private fun cachePreferences(): DataStore<Preferences> =
        factory.preferencesFor(profileManager.activeProfileId.value, "stream_link_cache")
}
