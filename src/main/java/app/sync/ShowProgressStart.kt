package app.sync

import kotlinx.coroutines.flow.FlowCollector

/** On start of a title's Trakt progress flow: loads the watched progress of the show [key]. */
class ShowProgressStart(
    private val service: TraktProgressService,
    private val key: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        service.syncContent(key, "series")
    }
}
