package app.settings3

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import org.json.JSONArray

/**
 * The profile settings ProfileSyncRepository reads: a language list, kept as one JSON array under
 * [languagesKey], and a limit under [limitKey] (SettingsValueMapper maps both).
 */
class FlowSink(
    val dataStoreFactory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    @JvmField val languagesKey = stringPreferencesKey("languages")
    @JvmField val limitKey = intPreferencesKey("limit")

    companion object {
        /** The stored JSON array of language codes. */
        fun parseLanguages(sink: FlowSink, raw: String): List<String> {
            val array = JSONArray(raw)
            return List(array.length()) { array.getString(it) }
        }

        /** What a profile with nothing stored reads. */
        fun defaultLanguages(): Array<String> = arrayOf("en")
    }
}
