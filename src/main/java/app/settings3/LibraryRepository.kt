package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.continuations.ProfileManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class LibraryRepository(
    private val factory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    private val cache = Gson()
    private val libraryItemsKey = stringSetPreferencesKey("library_items")
    private val sortOptionKey = stringPreferencesKey("library_sort_option")

    /**
     * Follows the current profile; fromKey gets null when no option was saved.
     */
    val sortOption = profileManager.current.flatMapLatest {
        libraryPreferences().data.map { prefs -> SortOption.fromKey(prefs[sortOptionKey]) }
    }

    /**
     * Items are keyed "type:id", so type "movie" and id "42" give "movie:42"; a later item with
     * the same key replaces an earlier one.
     */
    val libraryItems = profileManager.current.flatMapLatest {
        libraryPreferences().data.map { prefs ->
            prefs[libraryItemsKey].orEmpty()
                .map { json -> cache.fromJson(json, LibraryItem::class.java) }
                .associateBy { "${it.type}:${it.id}" }
        }
    }

    // Preferences of the currently active profile
    private fun libraryPreferences(): DataStore<Preferences> {
        val profileId = profileManager.current.value
        return factory.preferencesFor(profileId, "library_preferences")
    }

    /**
     * Uses the same key format as libraryItems and emits again on every library change.
     */
    fun isInLibrary(itemId: String, itemType: String): Flow<Boolean> {
        val key = "$itemType:$itemId"
        return libraryItems.map { it.containsKey(key) }
    }
}
