/*
 * Reads the plugin_settings store that preferencesFor picks for flags, checks that the collector
 * is still active, then forwards every snapshot through ListPrefFlowMapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ensureActive

class PluginSettingsCollector(
    private val variant: Int,
    private val holder: CacheDirProvider,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>, flags: Int) {
        // Variant 0 maps to case 1, 1 to case 2, and any other value to case 0.
        val caseIndex = when (variant) {
            0 -> 1
            1 -> 2
            else -> 0
        }
        val flow = holder.factory.preferencesFor(flags, "plugin_settings").data
        flowCollector.ensureActive()
        flow.collect(ListPrefFlowMapper(flowCollector, holder, caseIndex))
    }
}
