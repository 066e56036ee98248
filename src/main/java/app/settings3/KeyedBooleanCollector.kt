/*
 * Turns each emitted preferences snapshot into a boolean for the downstream collector, treating a
 * missing or null key as false.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class KeyedBooleanCollector(
    private val downstream: FlowCollector<Boolean>,
    private val keys: FlagRepository,
    private val variant: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Variant 0 picks accountTabEnabled; every other variant picks syncCodeFeaturesEnabled.
        val key = if (variant == 0) keys.accountTabEnabled else keys.syncCodeFeaturesEnabled
        downstream.emit((value as Preferences).get(key) as Boolean? ?: false)
    }
}
