package app.sync

import kotlin.coroutines.Continuation

/** Pairs the latest values of two flows. */
class PairCombineLambda(
    kind: Int,
    arity: Int,
    completion: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}
