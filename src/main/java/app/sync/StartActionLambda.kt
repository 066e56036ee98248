package app.sync

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** On start: emits null, so a combine downstream has a value before the first real one. */
class StartActionLambda(
    kind: Int,
    arity: Int,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
