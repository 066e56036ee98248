package app.sync

import android.util.Log
import app.coroutines.ApiResult
import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import app.mapper.toStream
import app.network.safeApiCall
import app.tmdb.TmdbService
import com.sysalin.tv.core.plugin.PluginManager
import com.sysalin.tv.data.remote.api.AddonApi
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.AddonStreams
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Streams for a video from every installed addon that offers a stream resource for its type:
 * `{base}/stream/{type}/{videoId}.json`, where an episode's id is `{id}:{season}:{episode}`; the
 * local scrapers of [pluginManager] run beside them (AddonStreamsFetcher) for the TMDB id that
 * [idMapper] finds.
 */
class AddonRepository(
    val streamApi: AddonApi,
    val addonManager: AddonRepository2,
    val pluginManager: PluginManager,
    val idMapper: TmdbService,
) {
    /**
     * Emits Loading, then after each addon that found streams every result so far, in the order
     * the addons answered. When no addon found any, emits an Error naming the addons asked.
     */
    fun getStreams(type: String, videoId: String, season: Int?, episode: Int?): Flow<ApiResult<List<AddonStreams>>> = channelFlow {
        send(Loading)
        val addons = addonManager.getInstalledAddons().first().filter { it.servesStreams(type) }
        val id = if (season != null && episode != null && !videoId.contains(':')) "$videoId:$season:$episode" else videoId
        val collected = Collections.synchronizedList(ArrayList<AddonStreams>())
        val jobs = addons.map { addon ->
            launch {
                val streams = fetchAddonStreams(addon, type, id)
                if (streams != null && streams.streams.isNotEmpty()) {
                    collected.add(streams)
                    send(Success(collected.toList()))
                }
            }
        }
        jobs.forEach { it.join() }
        if (collected.isEmpty()) {
            send(Error(buildErrorMessage(type, id, addons.map { it.displayName })))
        }
    }

    /**
     * One addon's streams for [videoId], null when the request fails.
     */
    suspend fun fetchAddonStreams(addon: Addon, type: String, videoId: String): AddonStreams? {
        val url = "${addon.baseUrl.trimEnd('/')}/stream/$type/$videoId.json"
        return when (val result = safeApiCall { streamApi.getStreams(url) }) {
            is Success -> AddonStreams(
                addon.displayName,
                addon.logo,
                result.data.streams.map { toStream(it, addon.displayName, addon.logo) }
            )
            is Error -> {
                Log.e("StreamRepositoryImpl", "Failed to fetch streams from ${addon.name}: ${result.message}")
                null
            }
            Loading -> null
        }
    }

    fun buildErrorMessage(type: String, videoId: String, addonNames: List<String>): String =
        if (addonNames.isEmpty()) {
            "No installed addon provides streams for $type"
        } else {
            "No streams found for $videoId (${addonNames.joinToString(", ")})"
        }

    /**
     * The error of a stream search that found nothing: none when every addon asked answered (an
     * empty result), else the message naming the addons, those in [failedAddons] when some failed.
     */
    fun buildErrorMessage(type: String, videoId: String, addonNames: List<String>, failedAddons: List<Any?>): String? =
        if (addonNames.isNotEmpty() && failedAddons.isEmpty()) null
        else buildErrorMessage(type, videoId, failedAddons.ifEmpty { addonNames }.map { it.toString() })

    private fun Addon.servesStreams(type: String): Boolean =
        resources.any { it.name == "stream" && (it.types.isEmpty() || type in it.types) }

    /**
     * The streams that the meta of [contentId] carries in its video [videoId] (channel-style metas,
     * "other" items), from the first installed addon whose meta has any; null when none has.
     */
    suspend fun getEmbeddedStreams(type: String, contentId: String, videoId: String): AddonStreams? {
        val addons = addonManager.getInstalledAddons().first().filter { addon ->
            addon.resources.any { it.name == "meta" && (it.types.isEmpty() || type in it.types) }
        }
        for (addon in addons) {
            val url = "${addon.baseUrl.trimEnd('/')}/meta/$type/$contentId.json"
            val result = safeApiCall { streamApi.getMeta(url) }
            if (result !is Success) continue
            val streams = result.data.meta?.videos?.firstOrNull { it.id == videoId }?.streams
            if (streams.isNullOrEmpty()) continue
            return AddonStreams(addon.displayName, addon.logo, streams.map { toStream(it, addon.displayName, addon.logo) })
        }
        return null
    }
}
