package app.sync

import app.layout.StreamCollector
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.AddonStreams
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.channelFlow
import kotlin.jvm.internal.Ref

/**
 * One slot of StreamFetchFlow: the streams of one addon, or those of the local scrapers for a
 * title's TMDB id. Results with streams go to [channel]; an addon whose request fails is added to
 * [failedAddons] when given. The fetcher that fills the last of [total] slots closes the channel,
 * whether its fetch succeeded or not.
 */
class AddonStreamsFetcher private constructor(
    private val source: AddonRepository,
    private val addon: Addon?,
    private val tmdbId: String?,
    private val contentType: String?,
    private val contentId: String?,
    private val failedAddons: MutableList<Any?>?,
    private val season: Int?,
    private val episode: Int?,
    private val channel: SendChannel<AddonStreams>,
    private val done: Ref.IntRef,
    private val total: Int,
) {
    /** The addon form. */
    constructor(
        source: AddonRepository,
        addon: Addon,
        contentType: String?,
        contentId: String?,
        channel: SendChannel<AddonStreams>,
        failedAddons: MutableList<Any?>?,
        done: Ref.IntRef,
        total: Int,
    ) : this(source, addon, null, contentType, contentId, failedAddons, null, null, channel, done, total)

    /** The local scrapers' form, for the title with TMDB id [tmdbId]. */
    constructor(
        source: AddonRepository,
        tmdbId: String,
        contentType: String?,
        season: Int?,
        episode: Int?,
        channel: SendChannel<AddonStreams>,
        done: Ref.IntRef,
        total: Int,
    ) : this(source, null, tmdbId, contentType, null, null, season, episode, channel, done, total)

    suspend fun run() {
        try {
            if (addon != null) {
                val streams = source.fetchAddonStreams(addon, contentType.orEmpty(), contentId.orEmpty())
                if (streams == null) failedAddons?.add(addon.displayName)
                if (streams != null && streams.streams.isNotEmpty()) channel.send(streams)
            } else {
                // Each scraper with results arrives as its own AddonStreams.
                channelFlow<AddonStreams> {
                    source.pluginManager.executeScrapers(tmdbId.orEmpty(), contentType.orEmpty(), season, episode)
                        .collect(StreamCollector(1, this))
                }.collect { channel.send(it) }
            }
        } finally {
            val finished = synchronized(done) { ++done.element }
            if (finished == total) channel.close()
        }
    }
}
