package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of progress lists narrowed to [contentId]: variant 0 gives the title's episode entries,
 * any other variant its latest entry (null when it has none).
 */
class ContentFilterFlow(
    private val source: Flow<*>,
    private val contentId: String,
    private val variant: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ContentFilterCollector(collector, contentId, if (variant == 0) 1 else 2))
    }
}
