/*
 * Wraps a source flow: in mode 0 it collects through MappingCollector (code 11), and any other
 * mode emits nothing.
 */
package app.settings2

import app.sync.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val source: Flow<*>,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> source.collect(MappingCollector(collector, 11))
        }
    }
}
