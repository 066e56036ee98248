package app.settings3

import app.support.MutablePreferences
import app.support.SettingKey
import app.ui.stream.CoroutineRunner
import app.update.FetchAddonsHelper
import org.json.JSONObject

class SettingsJsonExporter(
    private val variant: Int,
    private val owner: PrefsHolder,
) {
    suspend operator fun invoke(): Any? {
        // Any nonzero variant exports a JSON string, while variant 0 applies the importer to the
        // stored preferences.
        if (variant != 0) {
            val prefs = PrefsHolder.getSettings(owner).data
            val preferences = FetchAddonsHelper.first(prefs)
            val json = JSONObject()
            for ((key, value) in preferences.asMap()) {
                // If two keys share a name, the later put overwrites the earlier value.
                json.put((key as SettingKey).name, value)
            }
            return json.toString()
        }

        val source = PrefsHolder.getSettings(owner)
        val transform: suspend (MutablePreferences) -> Unit = { owner.importer.applyTo(it) }
        CoroutineRunner.edit(source, transform)
        return Unit
    }
}
