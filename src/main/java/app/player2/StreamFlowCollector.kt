/*
 * Collects load states for addon streams and writes the results into Ref holders that it shares
 * with the caller. Every Success replaces the latest result, but a best stream is picked only
 * once, on the first Success that arrives while collecting is on. Errors are stored in lastEvent
 * for the caller to read.
 */
package app.player2

import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import app.settings3.PlayerSettings
import app.settings3.SourceScope
import app.settings3.UpdateMode
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StreamFlowCollector(
    private val latestResult: Ref.ObjectRef<List<AddonStreams>?>,
    private val isCollecting: Ref.BooleanRef,
    private val streamsLoaded: Ref.BooleanRef,
    private val selectedStream: Ref.ObjectRef<Stream?>,
    private val lastEvent: Ref.ObjectRef<Any?>,
    private val candidates: List<String>,
    private val repository: UpdateMode,
    private val contentId: String,
    private val scope: SourceScope,
    private val filters: Set<String>,
    private val languages: Set<String>,
    private val settings: PlayerSettings,
    private val sorter: PlayerViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Success<*> -> {
                latestResult.element = value.data as List<AddonStreams>
                // streamsLoaded is set before the pick, so later Success values only refresh
                // latestResult and never replace selectedStream.
                if (isCollecting.element && !streamsLoaded.element) {
                    streamsLoaded.element = true
                    selectedStream.element = ResolveStreamCoroutine.pickBestStream(
                        candidates, repository, contentId, scope, filters, languages, settings, sorter, value.data as List<AddonStreams>
                    )
                }
            }
            is Error -> lastEvent.element = value
            // Loading leaves every holder unchanged, and a value of any other type throws.
            Loading -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
