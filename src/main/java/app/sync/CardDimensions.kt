package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A title's membership in the Trakt library, from the keys of the tabs holding it: tag 0 tells
 * whether any tab holds it (in the library), any other tag whether the watchlist does.
 */
class CardDimensions(
    private val status: Flow<Set<String>>,
    private val tag: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        status.collect { keys ->
            collector.emit(if (tag == 0) keys.isNotEmpty() else LibraryRepository.WATCHLIST_KEY in keys)
        }
    }
}
