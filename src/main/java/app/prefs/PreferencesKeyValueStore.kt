package app.prefs

import android.content.SharedPreferences

/** String values kept in one SharedPreferences file. */
class PreferencesKeyValueStore(private val prefs: SharedPreferences) {
    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
