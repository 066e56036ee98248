/*
 * Maps each Preferences snapshot to the Trakt setting chosen by case and fills in a default when
 * the key is absent.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlowMapper(
    private val collector: FlowCollector<Any>,
    private val settings: TraktSettingsStore,
    private val case: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = when (case) {
        // An absent value becomes 60 and 0 passes through unchanged. Any other value is clamped: 3
        // becomes 7, 500 becomes 365 and 90 stays 90.
        0 -> collector.emit((value[settings.continueWatchingDaysCapKey] ?: 60).let { days -> if (days == 0) 0 else days.coerceIn(7, 365) })
        1 -> collector.emit(value[settings.dismissedNextUpKey] ?: emptySet<String>())
        2 -> collector.emit(value[settings.showMetaCommentsKey] ?: true)
        3 -> collector.emit(value[settings.showUnairedNextUpKey] ?: true)
        else -> collector.emit(value[settings.watchProgressSourceKey]?.let { name ->
            WatchProgressSource.values().find { it.name == name }
        } ?: WatchProgressSource.TRAKT)
    }
}
