/*
 * Callable bound to one content id and type. Invoked with a scope, it waits for the owner's
 * request to yield a non-null value and returns it; invoked with a collector, it starts the
 * owner's sync for that content.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class SyncRequestLambda(
    private val owner: TraktProgressService,
    private val contentId: String,
    private val contentType: String,
    private val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val request = owner.requestFactory.createRequest(contentId, contentType)
        return when (variant) {
            // first throws NoSuchElementException if the request ends without a non-null item.
            0 -> request.first { it != null }
            else -> request.first { it != null }
        }
    }

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        owner.syncContent(contentId, contentType)
    }
}
