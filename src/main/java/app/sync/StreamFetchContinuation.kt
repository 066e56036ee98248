/*
 * Fetches MDBList ratings and addon streams. fetchRatings calls the repository, caches the result
 * with an expiry time under cacheKey, and removes cacheKey from the in-flight set under the
 * repository mutex whether or not the fetch succeeds. fetchStreams emits Loading and keeps only
 * the addons that serve streams for the type. It then maps the video id to a TMDB id and runs
 * StreamFetchFlow inside a coroutineScope. If nothing was added to anySuccess, it emits either an
 * Error built from the collected streams or an empty Success.
 */
package app.sync

import android.util.Log
import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.MDBListRatingsResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import java.util.Collections

class StreamFetchContinuation {

    suspend fun fetchRatings(
        repo: MdbListRepository,
        listName: String,
        source: String,
        type: String,
        season: List<*>,
        cacheKey: String
    ): MDBListRatingsResult {
        // If fetch throws, nothing is cached and the exception reaches the caller once the finally
        // block has run.
        return try {
            val result = repo.fetch(listName, source, type, season)
            // Cached ratings stay valid for 30 minutes
            repo.cache[cacheKey] = ResultCacheEntry(result, System.currentTimeMillis() + 30 * 60 * 1000)
            result
        } finally {
            // The request is no longer in flight, whether it succeeded or failed
            repo.mutex.withLock { repo.inFlight.remove(cacheKey) }
        }
    }

    suspend fun fetchStreams(
        repo: AddonRepository,
        videoId: String,
        type: String,
        season: Int?,
        episode: Int?,
        collector: FlowCollector<Any?>
    ) {
        collector.emit(Loading)
        try {
            // Only addons that offer a stream resource for this content type
            val addons = repo.addonManager.getInstalledAddons().first().filter { addon ->
                addon.resources.any { resource ->
                    resource.name == "stream" && (resource.types.isEmpty() || type in resource.types)
                }
            }
            val tmdbId = repo.idMapper.lookupTmdbId(videoId, type)
            Log.d("StreamRepositoryImpl", "Video ID: $videoId -> TMDB ID: $tmdbId (type: $type)")
            val addonNames = addons.map { it.displayName }
            val collectedStreams = Collections.synchronizedList(mutableListOf<Any?>())
            val anySuccess = ArrayList<AddonStreams>()
            // coroutineScope returns only after every child coroutine started on this scope
            // finishes, so anySuccess is checked after all work there is done.
            coroutineScope {
                StreamFetchFlow(addons, tmdbId, anySuccess, collector, repo, type, videoId, collectedStreams, season, episode).run(this)
            }
            if (anySuccess.isEmpty()) {
                val errorMessage = repo.buildErrorMessage(type, videoId, addonNames, collectedStreams.toList())
                if (errorMessage != null) {
                    collector.emit(Error(errorMessage, null))
                } else {
                    collector.emit(Success(emptyList<AddonStreams>()))
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it stops the caller instead of becoming an Error
            // emission.
            if (e is CancellationException) {
                throw e
            }
            Log.e("StreamRepositoryImpl", "Failed to fetch streams: ${e.message}", e)
            collector.emit(Error(e.message ?: "Failed to fetch streams", null))
        }
    }
}
