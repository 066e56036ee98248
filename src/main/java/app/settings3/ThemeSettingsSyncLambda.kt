/*
 * Reads the theme or font from a per-ID "theme_settings" preferences store and emits every mapped
 * value into the given collector.
 */
package app.settings3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun themeSettingsSyncLambda(
    delaySeconds: Int,
    collector: FlowCollector<Any?>,
    value: Any?,
    settings: ThemePreferences
) {
    // Variant 0 feeds the theme mapper, any other the font mapper.
    val case = when (delaySeconds) {
        0 -> 1
        else -> 0
    }
    // The value must be a Number; its Int value and the store name are passed to the factory.
    val pref = settings.factory.preferencesFor((value as Number).toInt(), "theme_settings")
    // The wrapper reads pref.data only when emitAll collects it, and it runs each snapshot through
    // the mapper into the inner collector.
    collector.emitAll(object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            pref.data.collect(PreferenceEnumMapper(collector, settings, case))
        }
    })
}
