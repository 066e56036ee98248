package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Whether [contentId] as a whole (not one of its episodes) is among the watched items of [source]. */
class WatchedItemFlow(
    private val source: Flow<*>,
    private val contentId: String,
    variant: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ContentFilterCollector(collector, contentId, 6))
    }
}
