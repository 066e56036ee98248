/*
 * Opens the per-ID "trakt_settings" preferences for the given value and emits every snapshot,
 * mapped by PreferenceFlowMapper, into the collector.
 */
package app.settings3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun traktSettingsSyncLambda(
    delaySeconds: Int,
    collector: FlowCollector<Any?>,
    value: Any?,
    store: TraktSettingsStore
) {
    // Maps this lambda's variant to the mapper variant it feeds.
    val case = when (delaySeconds) {
        0 -> 0
        1 -> 1
        // Variants 2 and 3 are swapped: 2 feeds mapper variant 3. Any value other than 0 to 3,
        // including a negative one, feeds variant 4.
        2 -> 3
        3 -> 2
        else -> 4
    }
    // The value must be a Number, or the cast throws; its Int value selects the store.
    val pref = store.factory.preferencesFor((value as Number).toInt(), "trakt_settings")
    collector.emitAll(object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            pref.data.collect(PreferenceFlowMapper(collector, store, case))
        }
    })
}
