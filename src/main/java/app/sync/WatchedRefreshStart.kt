package app.sync

import kotlinx.coroutines.flow.FlowCollector

/** On start of a watched-status flow: reads the title's Trakt watched state again. */
class WatchedRefreshStart(
    private val tracker: WatchedStatusSource,
    private val id: String,
    private val altId: String?,
    arity: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        runCatching { tracker.refresh(id, altId) }
    }
}
