/*
 * A flow that, in mode 0, collects the source through a content filter keyed by the extra string.
 * Any other mode completes without emitting.
 */
package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val mode: Int,
    private val source: Flow<*>,
    private val extra: Any,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                source.collect(ContentFilterCollector(collector, extra as String, 1))
            }
        }
    }
}
