package app.settings3

import app.support.QueryParams
import app.update.FlowCollector

class KeyedBooleanCollector(
    private val downstream: FlowCollector<Boolean>,
    private val keys: FlagRepository,
    private val variant: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val key = if (variant == 0) keys.accountTabEnabled else keys.syncCodeFeaturesEnabled
        // A missing key reads as null and emits false, while a non-Boolean value throws
        // ClassCastException.
        downstream.emit((value as QueryParams).get(key) as Boolean? ?: false)
    }
}
