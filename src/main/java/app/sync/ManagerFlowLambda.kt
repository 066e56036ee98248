package app.sync

import app.settings3.KeyedSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Every progress entry from where progress comes from now: the Trakt playbacks when Trakt is the
 * source, else all entries of the local progress file.
 */
class ManagerFlowLambda(
    kind: Int,
    private val owner: ContentRepository,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, traktConnected: Boolean) {
        if (traktConnected) {
            collector.emitAll(owner.traktProgressService.cachedFlow())
        } else {
            val source = owner.keyedSource
            collector.emitAll(KeyedSource.dataStore(source).data.map { prefs -> source.parseProgress(prefs[source.progressKey] ?: "{}").values.toList() })
        }
    }
}
