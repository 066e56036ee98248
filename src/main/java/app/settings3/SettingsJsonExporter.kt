/*
 * Exports the store from PrefsHolder.getSettings as a JSON string, or imports a JSON object into
 * that store, depending on variant.
 */
package app.settings3

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

class SettingsJsonExporter(
    private val variant: Int,
    private val owner: PrefsHolder,
    private val json: JSONObject?,
) {
    suspend operator fun invoke(): Any? {
        // Any nonzero variant exports: each key is written under its name, and set values become
        // JSONArray because JSONObject has no set type.
        if (variant != 0) {
            val prefs = PrefsHolder.getSettings(owner).data
            val preferences = prefs.first()
            val json = JSONObject()
            for ((key, value) in preferences.asMap()) {
                json.put((key as Preferences.Key<*>).name, if (value is Set<*>) JSONArray(value) else value)
            }
            return json.toString()
        }

        val source = PrefsHolder.getSettings(owner)
        // The import path needs json to be non-null, or the !! throws. edit then applies
        // SettingsImporter to the store in a single transaction.
        val transform = SettingsImporter(json!!, null, 0) as suspend (MutablePreferences) -> Unit
        source.edit(transform)
        return Unit
    }
}
