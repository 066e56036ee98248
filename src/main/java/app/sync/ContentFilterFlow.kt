package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [source] narrowed to [contentId] by the ContentFilterCollector rule [variant]. */
class ContentFilterFlow(
    private val source: Flow<*>,
    private val contentId: String,
    private val variant: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ContentFilterCollector(collector, contentId, variant))
    }
}
