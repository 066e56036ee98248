/*
 * Turns each Preferences snapshot into one downstream value chosen by kind: 0 forwards the parsed
 * language list, or the default languages when the key is absent, and any other kind forwards the
 * stored limit, defaulting to 1.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to the value selected by [kind] and forwards it to [next].
class SettingsValueMapper(
    val next: FlowCollector<Any?>,
    val languageKeys: FlowSink,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
            // The upstream value must be a Preferences snapshot, or this cast throws.
            val prefs = value as Preferences
        when (kind) {
            0 -> {
                val languages = prefs[languageKeys.languagesKey]
                    ?.let { FlowSink.parseLanguages(languageKeys, it) }
                    ?: FlowSink.defaultLanguages().toList()
                next.emit(languages)
            }

            else -> {
                val limit = prefs[languageKeys.limitKey] ?: 1
                next.emit(limit)
            }
        }
    }
}
