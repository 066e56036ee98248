/*
 * Fetches the streams for one video from the addon repository and feeds the flow to a
 * StreamFlowCollector. It then picks a best stream from the gathered list if no pick was made yet.
 * The Ref holders are mutable cells shared with the collector, which receives target, allowed and
 * streams; invoke reads them back once collection ends. invoke suspends until the flow completes.
 */
package app.player2

import app.settings3.PlayerSettings
import app.settings3.SourceScope
import app.settings3.UpdateMode
import app.sync.AddonRepository
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import kotlin.jvm.internal.Ref

class StreamLoadCollector(
    val playerViewModel: PlayerViewModel,
    val videoType: String,
    val videoId: Video,
    val allowed: Ref.BooleanRef,
    val target: Ref.ObjectRef<List<AddonStreams>?>,
    val total: Ref.BooleanRef,
    val streams: Ref.ObjectRef<Stream?>,
    val result: Ref.ObjectRef<Any?>,
    val sources: List<String>,
    val videoResult: UpdateMode,
    val preferredSource: String,
    val videoLayout: SourceScope,
    val videoStore: Set<String>,
    val enabled: Set<String>,
    val playerSettings: PlayerSettings
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val providers: AddonRepository = playerViewModel.streamRepository
        val id = videoId.id
        val season = videoId.season
        val episode = videoId.episode
        val sourceId = providers.getStreams(videoType, id, season, episode)
        val streamCollector = StreamFlowCollector(
            target, total, allowed, streams, result, sources, videoResult,
            preferredSource, videoLayout, videoStore, enabled, playerSettings, playerViewModel
        )
        // collect suspends until the flow ends, so the check below sees the collector's final
        // writes to the shared cells.
        sourceId.collect(streamCollector)

        // Pick once from the collected list unless the collector already did
        if (!allowed.element) {
            // Setting allowed first marks the pick as done for every holder of this cell. A null
            // target leaves streams unchanged.
            allowed.element = true
            val pSSvalue = target.element
            if (pSSvalue != null) {
                streams.element = ResolveStreamCoroutine.pickBestStream(
                    sources,
                    videoResult,
                    preferredSource,
                    videoLayout,
                    videoStore,
                    enabled,
                    playerSettings,
                    playerViewModel,
                    pSSvalue
                )
            }
        }
    }
}
