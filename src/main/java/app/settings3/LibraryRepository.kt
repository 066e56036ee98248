package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.continuations.ProfileManager
import com.sysalin.tv.domain.model.SavedLibraryItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class LibraryRepository(
    private val factory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    val gson = Gson()
    val itemsKey = stringSetPreferencesKey("library_items")
    val textKey = stringPreferencesKey("library_sort_option")

    /**
     * Follows the current profile; fromKey gets null when no option was saved.
     */
    val sortOption = profileManager.activeProfileId.flatMapLatest {
        libraryPreferences().data.map { prefs -> prefs[textKey] }
    }

    /**
     * Items are keyed "type:id", so type "movie" and id "42" give "movie:42"; a later item with
     * the same key replaces an earlier one.
     */
    val libraryItems = profileManager.activeProfileId.flatMapLatest {
        libraryPreferences().data.map { prefs ->
            prefs[itemsKey].orEmpty()
                .map { json -> gson.fromJson(json, SavedLibraryItem::class.java) }
                .associateBy { "${it.type}:${it.id}" }
        }
    }

    // Preferences of the currently active profile
    private fun libraryPreferences(): DataStore<Preferences> {
        val profileId = profileManager.activeProfileId.value
        return factory.preferencesFor(profileId, "library_preferences")
    }

    /**
     * Uses the same key format as libraryItems and emits again on every library change.
     */
    fun isInLibrary(itemId: String, itemType: String): Flow<Boolean> {
        val key = "$itemType:$itemId"
        return libraryItems.map { it.containsKey(key) }
    }

    /**
     * Stores [item] once: an entry with the same id and type (any case) is replaced, and an
     * addedAt of 0 is stamped with the current time.
     */
    suspend fun addItem(item: SavedLibraryItem) {
        libraryPreferences().edit { prefs ->
            val kept = prefs[itemsKey].orEmpty().filterNot { raw ->
                val other = runCatching { gson.fromJson(raw, SavedLibraryItem::class.java) }.getOrNull()
                other != null && other.id == item.id && other.type.equals(item.type, true)
            }
            val toSave = if (item.addedAt == 0L) item.copy(addedAt = System.currentTimeMillis()) else item
            prefs[itemsKey] = kept.toSet() + gson.toJson(toSave)
        }
    }

    /** Removes the entry with this id and type (any case). */
    suspend fun removeItem(itemId: String, itemType: String) {
        libraryPreferences().edit { prefs ->
            prefs[itemsKey] = prefs[itemsKey].orEmpty().filterNot { raw ->
                val other = runCatching { gson.fromJson(raw, SavedLibraryItem::class.java) }.getOrNull()
                other != null && other.id == itemId && other.type.equals(itemType, true)
            }.toSet()
        }
    }

    /**
     * Takes the account's [remote] items as the current profile's library, in one edit: an item
     * kept here too stays as stored; an empty [remote] leaves a library that is not empty.
     */
    suspend fun replaceWithRemoteItems(remote: List<SavedLibraryItem>) {
        libraryPreferences().edit { prefs ->
            val local = prefs[itemsKey].orEmpty().mapNotNull { raw -> runCatching { gson.fromJson(raw, SavedLibraryItem::class.java) }.getOrNull() }
                .associateBy { "${it.type.lowercase()}:${it.id}" }
            if (remote.isEmpty() && local.isNotEmpty()) return@edit
            prefs[itemsKey] = remote.map { gson.toJson(local["${it.type.lowercase()}:${it.id}"] ?: it) }.toSet()
        }
    }

    /** Saves [option] as the current profile's `library_sort_option`. */
    suspend fun saveSortOption(option: String) {
        libraryPreferences().edit { prefs -> prefs[textKey] = option }
    }
}
