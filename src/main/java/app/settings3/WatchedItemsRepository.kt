/*
 * Stores the active profile's watched entries as a set of Gson JSON strings in its
 * watched_items_preferences file. watchedItems re-reads that file whenever the active profile
 * changes. Each write method decodes the whole set, changes the list and writes it back in a
 * single edit. An entry is identified by contentId, season, episode and isRewatch, so a rewatch is
 * kept as its own entry beside the first watch.
 */
package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.continuations.ProfileManager
import com.google.gson.Gson
import com.sysalin.tv.domain.model.WatchedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class WatchedItemsRepository(
    private val factory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    private val cache = Gson()
    val json: Gson get() = cache
    val dataStoreFactory: SettingsFactory get() = factory
    val watchedItemsKey = stringSetPreferencesKey("watched_items")

    /**
     * Without the JvmName, this getter would share a JVM signature with getWatchedItems().
     */
    @get:JvmName("watchedItemsFlow") val watchedItems = profileManager.activeProfileId.flatMapLatest {
        // Each emitted profile id picks the file again, and flatMapLatest stops reading the file
        // of the previous profile.
        watchedPreferences().data.map { prefs ->
            prefs[watchedItemsKey].orEmpty().map { json -> cache.fromJson(json, WatchedItem::class.java) }
        }
    }

    // Preferences of the currently active profile
    private fun watchedPreferences(): DataStore<Preferences> {
        val profileId = profileManager.activeProfileId.value
        return factory.preferencesFor(profileId, "watched_items_preferences")
    }

    fun getWatchedItems(): Flow<List<WatchedItem>> = watchedItems

    suspend fun saveWatchedItem(item: WatchedItem) {
        watchedPreferences().edit { prefs ->
            val currentList = prefs[watchedItemsKey].orEmpty().map { json -> cache.fromJson(json, WatchedItem::class.java) }
            // Replacing at the found index means a new save of the same episode overwrites the
            // stored entry, for example to change its timestamp, rather than adding a second one.
            val updatedList = currentList.toMutableList().apply {
                val existingIndex = indexOfFirst {
                    it.contentId == item.contentId && it.season == item.season &&
                        it.episode == item.episode && it.isRewatch == item.isRewatch
                }
                if (existingIndex >= 0) this[existingIndex] = item else add(item)
            }
            // Storing the list as a set collapses entries whose JSON is identical, and the order
            // of the list is not kept.
            prefs[watchedItemsKey] = updatedList.map { cache.toJson(it) }.toSet()
        }
    }

    suspend fun saveWatchedItems(items: List<WatchedItem>) {
        watchedPreferences().edit { prefs ->
            val currentList = prefs[watchedItemsKey].orEmpty().map { json -> cache.fromJson(json, WatchedItem::class.java) }
            // distinctBy keeps the first match, so a stored entry wins over an incoming one with
            // the same key. Saving (c1, 1, 2, false) when it already exists leaves the stored
            // copy. This differs from saveWatchedItem, which replaces it.
            val updated = (currentList + items).distinctBy {
                listOf(it.contentId, it.season, it.episode, it.isRewatch)
            }
            prefs[watchedItemsKey] = updated.map { cache.toJson(it) }.toSet()
        }
    }

    /**
     * Removes the watched marks of one episode, or of every entry of the title when season and
     * episode are null; rewatches go with them.
     */
    suspend fun removeWatchedItem(contentId: String, season: Int?, episode: Int?) {
        watchedPreferences().edit { prefs ->
            val currentList = prefs[watchedItemsKey].orEmpty().map { json -> cache.fromJson(json, WatchedItem::class.java) }
            val updatedList = currentList.filterNot {
                // Only a null season removes the whole title, whatever episode is. With season 1
                // and a null episode, only entries that have season 1 and no episode are removed.
                it.contentId == contentId && (season == null || (it.season == season && it.episode == episode))
            }
            prefs[watchedItemsKey] = updatedList.map { cache.toJson(it) }.toSet()
        }
    }
}
