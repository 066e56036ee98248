/*
 * A Flow whose collect behaviour depends on an integer fixed at construction, so one class covers
 * several shapes: combining an array of flows, emitting each element of an iterable, emitting a
 * single value, forwarding another flow through a ForwardingCollector, running a suspend block
 * under a SafeCollector, or starting a callback coroutine. The source field holds the input for
 * whichever branch applies and is cast only when collect runs, so source must match the variant.
 * The file-level suppression lets the class reach kotlinx.coroutines internals such as
 * SafeCollector and combineInternal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.library

import app.sync.ForwardingCollector
import app.sync.MappedFlow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal
import app.player2.SyncCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Flow whose collect behaviour is selected by [variant]; [source] holds the variant's input.
class FlowAdapter : Flow<Any?> {
    val variant: Int
    val source: Any?

    constructor(variant: Int, source: Any?) {
        this.variant = variant
        this.source = source
    }

    /**
     * A bare suspend block maps to variant 4, the SafeCollector branch.
     */
    constructor(block: suspend (Any?) -> Any?) : this(4, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                val flows = source as Array<Flow<Any?>>
                combineInternal(collector, flows, FlowArrayFactory(flows, 0), CombineTransform(3, 0, null))
            }
            1 -> {
                // Emits the elements in iteration order, and an empty iterable completes without
                // emitting.
                val iterator = (source as Iterable<Any?>).iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            }
            2 -> {
                // Emits source once, unchanged, even when it is null.
                collector.emit(source)
            }
            3 -> {
                (source as xd.j0_2<*>).collect(ForwardingCollector(collector, 14))
            }
            4 -> {
                // Runs the block against a collector that checks the emitting context.
                val scope = SafeCollector(collector, currentCoroutineContext())
                try {
                    val block = source as suspend (Any?) -> Any?
                    block.invoke(scope)
                } finally {
                    // Sits in finally so the release happens even when the block throws or the
                    // coroutine is cancelled.
                    scope.releaseIntercepted()
                }
            }
            5 -> {
                val block = source as xd.l_2<*>
                val callback = SyncCoroutine(28, null, block, collector)
                // Starts the callback undispatched in a scope bound to the caller's continuation.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = ud.v1_2(continuation.context, continuation, 1)
                    wa.a_2.Q(scope, true, scope, callback)
                }
            }
            else -> {
                (source as MappedFlow<Any?>).collect(ForwardingCollector(collector, 15))
            }
        }
    }
}
