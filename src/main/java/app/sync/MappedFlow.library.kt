package app.sync

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import app.collectors.IndexedCollector
import app.model.Selection
import app.sync3.SyncRequest
import app.sync3.SyncSnapshot
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

// Kinds 1 to 5 of the R8-merged MappedFlow: kinds 1 and 2 are Compose Recomposer internals
// (join/awaitIdle: first/takeWhile on its state flow, AbortFlowException); kinds 3 to 5 collect
// through IndexedCollector kinds on types the tree does not have, and no app code builds a
// MappedFlow of those kinds. The real libraries' copies are built.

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
*/
