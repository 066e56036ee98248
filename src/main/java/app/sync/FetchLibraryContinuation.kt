/*
 * Runs as a suspending flow-transform body: for each upstream value, it picks a flow and emits all
 * of that flow's values into the collector. Tags 0 and 1 choose library status from either the
 * Trakt source or the local source according to LibrarySourceMode. Other tags build a
 * watched-status flow, either from stored progress plus the watched list or from the tracker's two
 * states.
 */
package app.sync

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.combine as CombinedFlowCollector
import app.settings3.KeyedSource
import app.settings3.ProgressItemFlow
import com.sysalin.tv.domain.model.LibrarySourceMode

class FetchLibraryContinuation(
    val fallbackTag: Int,
    val type: Any,
    val folderPath: String,
    val root: String?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /** The compiled lambda's form: the continuation first (unused) and the tag last. */
    constructor(completion: Continuation<*>?, type: Any, folderPath: String, root: String?, fallbackTag: Int) : this(fallbackTag, type, folderPath, root)

    override suspend fun invoke(source: FlowCollector<Any?>, value: Any?) {
        when (fallbackTag) {
            0, 1 -> {
                val flow = type as LibraryRepository2
                val data = value as LibrarySourceMode
                var targetFlow = if (data == LibrarySourceMode.TRAKT) {
                    // The tag is forwarded into CardDimensions, so tags 0 and 1 differ only in
                    // that wrapper.
                    CardDimensions(flow.traktSource.observeStatus(folderPath, root), fallbackTag)
                } else {
                    // A null root becomes an empty string for the local lookup.
                    flow.localSource.isInLibrary(folderPath, root.orEmpty())
                }
                // emitAll collects the chosen flow to completion before invoke returns.
                source.emitAll(
                    targetFlow
                )
            }
            else -> {
                val targetFlow = type as ContentRepository
                val data = value as Boolean
                val enhancedFlow = if (!data) {
                    val progressSource = targetFlow.keyedSource
                    // combine passes the latest progress value and the latest watched flag to
                    // FilterContinuation tag 0, which lets started local progress override the
                    // remote flag.
                    CombinedFlowCollector(
                        ProgressItemFlow(KeyedSource.dataStore(progressSource).data, progressSource, folderPath, 1),
                        WatchedItemFlow(targetFlow.watchedSource.getWatchedItems(), folderPath, 4),
                        FilterContinuation(0)
                    )
                } else {
                    val tracker = targetFlow.tracker
                    val trimmedId = folderPath.trim()
                    // The id is trimmed first, so " tt1 " and "tt1" lead to the same normalized
                    // id.
                    val normalizedId = WatchedStatusSource.normalizeId(trimmedId)
                    // The alternative id only counts when it differs from the main one.
                    val normalizedAltId = root
                        ?.takeIf { !it.isBlank() && it != folderPath }
                        ?.let { WatchedStatusSource.normalizeId(it) }
                    val combined = CombinedFlowCollector(
                        tracker.primaryState,
                        tracker.secondaryState,
                        WatchedMatchTransform(trimmedId, normalizedId, normalizedAltId)
                    )
                    // onStart runs WatchedRefreshStart before the first combined value, and
                    // distinctUntilChanged drops repeats of the same result.
                    combined.onStart(WatchedRefreshStart(tracker, trimmedId, root, 1)).distinctUntilChanged()
                }
                source.emitAll(enhancedFlow)
            }
        }
    }
}
