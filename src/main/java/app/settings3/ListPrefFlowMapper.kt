/*
 * Turns each Preferences snapshot into one value, chosen by case: 0 gives the enabled flag, which
 * defaults to true. 1 and every other case parse a stored JSON list of strings with Moshi.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ListPrefFlowMapper(
    private val collector: FlowCollector<Any>,
    private val settings: CacheDirProvider,
    private val case: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = when (case) {
        0 -> collector.emit(value[settings.enabledKey] ?: true)
        // If the key is missing, or the JSON fails to parse, the result is an empty list rather
        // than an exception.
        1 -> collector.emit((value[settings.firstValueKey]?.let { raw ->
            try { settings.moshi.adapter<List<String>>(settings.listType).fromJson(raw) } catch (_: Exception) { null }
        } ?: emptyList<String>()))
        else -> collector.emit((value[settings.secondValueKey]?.let { raw ->
            try { settings.moshi.adapter<List<String>>(settings.secondListType).fromJson(raw) } catch (_: Exception) { null }
        } ?: emptyList<String>()))
    }
}
