/*
 * Runs with a CoroutineScope argument that it never reads, picking a pointer handling setup from
 * `kind`. Kind 0 runs a SuspendTask inside `coroutineScope`. Kind 1 passes `Task2.awaitEach` a
 * SemanticsNode built for `owner`. Any other kind assembles start, drag, end and cancel adapters
 * around `owner`, plus a slop holder and a fresh LongRef, then hands them to `Task2.awaitEach`
 * over the same source.
 */
package app.callbacks3

import app.adapters.DragStartAdapter
import app.foundation.DragDeltaAdapter
import app.gesture.Task2
import app.handlers.DragEndAdapter
import app.input.PointerScope
import app.node.SuspendLambda2
import app.coroutine.SuspendTask
import app.ui.util.DelegatingHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class WarmupCoroutine(
    private val source: PointerScope,
    private val owner: SelectionController,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                // `coroutineScope` returns only after the task and all its children finish, and a
                // failure in a child cancels the rest and is rethrown.
                coroutineScope(SuspendTask(4, null, source, owner))
            }
            1 -> {
                Task2.awaitEach(source, SemanticsNode(0, null, owner))
            }
            else -> {
                val startHandler = ComposeLambdaDispatcher(owner, 0)
                val dragHandler = LambdaDispatcher(owner, 0)
                // The two LambdaDispatcher instances differ only by selector: 0 feeds the drag
                // adapter, and 1 serves as the cancel handler.
                val cancelHandler = LambdaDispatcher(owner, 1)
                val endAdapter = DragEndAdapter(11, owner)
                val startAdapter = DragStartAdapter(25, startHandler)
                val dragAdapter = DragDeltaAdapter(6, dragHandler)
                val slopPolicy = DelegatingHolder(1)
                // A new cell starting at 0 is created on each invoke, so no state carries over
                // between runs.
                val overSlop = Ref.LongRef()
                Task2.awaitEach(
                    source,
                    SuspendLambda2(slopPolicy, overSlop, null, startAdapter, endAdapter, cancelHandler, dragAdapter, null)
                )
            }
        }
    }
}
