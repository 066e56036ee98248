package app.player2

import app.coroutines.Error as CatalogRefreshing
import app.coroutines.Loading as CatalogIdle
import app.coroutines.Success
import app.settings3.PlayerSettings
import app.settings3.SourceScope
import app.settings3.UpdateMode
import com.sysalin.tv.domain.model.AddonStreams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StreamFlowCollector(
    private val latestResult: Ref.ObjectRef<Any?>,
    private val isCollecting: Ref.BooleanRef,
    private val streamsLoaded: Ref.BooleanRef,
    private val selectedStream: Ref.ObjectRef<Any?>,
    private val lastEvent: Ref.ObjectRef<Any?>,
    private val candidates: ArrayList<Any?>,
    private val repository: UpdateMode,
    private val contentId: String,
    private val scope: SourceScope,
    private val filters: Set<Any?>,
    private val languages: Set<Any?>,
    private val settings: PlayerSettings,
    private val sorter: PlayerViewModel,
) : FlowCollector<Any?> {
    /**
     * Success always updates latestResult, but a stream is picked only for the first success seen
     * while collecting. streamsLoaded is set before picking, so later emissions skip it. The value
     * must be a List, or the cast throws.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is Success<*> -> {
                latestResult.element = value.data
                if (isCollecting.element && !streamsLoaded.element) {
                    streamsLoaded.element = true
                    selectedStream.element = ResolveStreamCoroutine.pickBestStream(
                        candidates as List<String>, repository, contentId, scope, filters as Set<String>, languages as Set<String>, settings, sorter, value.data as List<AddonStreams>
                    )
                }
            }
            is CatalogRefreshing -> lastEvent.element = value
            // Idle emissions are ignored; any other type throws.
            CatalogIdle -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
