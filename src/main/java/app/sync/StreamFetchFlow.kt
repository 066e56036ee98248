/*
 * Fetches streams from several addons concurrently and emits a growing snapshot list as each
 * addon's result arrives. One coroutine is launched per addon, plus one for itemId when present.
 * Each sends into a shared unlimited channel and also gets the shared done counter and the total.
 * The read loop ends only when the channel closes, and this method closes it itself only when
 * there is nothing to fetch.
 */
package app.sync

import android.util.Log
import app.coroutines.Success
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.AddonStreams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class StreamFetchFlow(
    private val entries: List<Addon>,
    private val itemId: String?,
    private val collected: ArrayList<AddonStreams>,
    private val collector: FlowCollector<Success<List<AddonStreams>>>,
    private val source: AddonRepository,
    private val contentType: String?,
    private val contentId: String?,
    private val addonIds: MutableList<Any?>?,
    private val season: Int?,
    private val episode: Int?,
) {
    suspend fun run(scope: CoroutineScope) {
        // An unlimited buffer means senders never suspend, however slowly the collector consumes.
        val channel = Channel<AddonStreams>(Channel.UNLIMITED)
        val done = Ref.IntRef()
        // Counts the fetchers to be launched; three addons plus an itemId give 4.
        val total = entries.size + if (itemId != null) 1 else 0
        for (addon in entries) {
            scope.launch {
                AddonStreamsFetcher(source, addon, contentType, contentId, channel, addonIds, done, total).run()
            }
        }
        if (itemId != null) {
            scope.launch {
                AddonStreamsFetcher(source, itemId, contentType, season, episode, channel, done, total).run()
            }
        }
        // With no fetchers, closing here lets the loop below finish at once instead of suspending
        // forever.
        if (total == 0) channel.close()
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            val streams = iterator.next()
            collected.add(streams)
            // Emits a copy, so later additions never change a list already handed on; three
            // results reach the collector as lists of size 1, 2 and 3.
            collector.emit(Success(collected.toList()))
            Log.d("StreamRepositoryImpl", "Emitted ${collected.size} addon(s), latest: ${streams.addonName} with ${streams.streams.size} streams")
        }
    }
}
