package app.sync

import app.collectors.IndexedCollector
import app.model.Selection
import app.sync3.SyncRequest
import app.sync3.SyncSnapshot
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val mode: Int,
    private val source: Flow<*>,
    private val extra: Any,
) : Flow<Any?> {
    /**
     * The type of extra must match the mode; a mismatch fails the cast before anything is
     * collected.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                source.collect(ContentFilterCollector(collector, extra as String, 1))
            }
            1 -> {
                val ref = kotlin.jvm.internal.a0_2(0)
                source.collect(f5.z(ref, collector, extra as d1.b2_2))
            }
            2 -> {
                val stopCollector = IndexedCollector(extra as d1.b2_2, collector, 7)
                try {
                    source.collect(stopCollector)
                } catch (e: yd.a_2) {
                    // Only the abort raised by this collector ends the flow normally.
                    if (e.g !== stopCollector) {
                        throw e
                    }
                    // After the abort is swallowed, a cancelled coroutine still ends with
                    // cancellation.
                    coroutineContext.ensureActive()
                }
            }
            3 -> {
                source.collect(IndexedCollector(collector, extra as Selection, 9))
            }
            4 -> {
                source.collect(IndexedCollector(collector, extra as SyncRequest, 12))
            }
            else -> {
                source.collect(IndexedCollector(collector, extra as SyncSnapshot, 17))
            }
        }
    }
}
