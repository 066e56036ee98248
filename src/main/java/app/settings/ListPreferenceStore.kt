package app.settings

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson

/** A list of strings kept as one JSON array under [listKey]; each item is stored trimmed. */
class ListPreferenceStore(val listKey: Preferences.Key<String>) {
    val gson = Gson()

    fun encodeItem(item: String): String = item.trim()
}
