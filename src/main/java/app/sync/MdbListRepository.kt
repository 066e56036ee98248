package app.sync

import com.sysalin.tv.data.remote.api.MDBListApi
import com.sysalin.tv.data.remote.dto.mdblist.MDBListRatingRequestDto
import com.sysalin.tv.domain.model.MDBListRatings
import com.sysalin.tv.domain.model.MDBListRatingsResult
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * MDBList ratings of a title, one request per rating source, kept for 30 minutes; concurrent
 * requests for the same title share one fetch.
 */
class MdbListRepository(private val api: MDBListApi) {
    val cache = ConcurrentHashMap<String, ResultCacheEntry>()
    val mutex = Mutex()
    val inFlight = HashMap<String, Deferred<MDBListRatingsResult>>()

    /**
     * The ratings of [imdbId] ([mediaType] "movie" or "series") for the enabled sources
     * [ratingTypes] (trakt, imdb, tmdb, letterboxd, tomatoes, audience, metacritic).
     */
    suspend fun getRatings(apiKey: String, imdbId: String, mediaType: String, ratingTypes: List<String>): MDBListRatingsResult {
        val cacheKey = "$imdbId|$mediaType|" + ratingTypes.sorted().joinToString(",")
        cache[cacheKey]?.let { entry ->
            if (entry.expiresAtMs > System.currentTimeMillis() && entry.result != null) return entry.result
        }
        val owned = CompletableDeferred<MDBListRatingsResult>()
        val shared = mutex.withLock {
            inFlight[cacheKey] ?: run {
                inFlight[cacheKey] = owned
                null
            }
        }
        if (shared != null) return shared.await()
        return try {
            StreamFetchContinuation().fetchRatings(this, apiKey, imdbId, mediaType, ratingTypes, cacheKey).also { owned.complete(it) }
        } catch (e: Throwable) {
            owned.completeExceptionally(e)
            throw e
        }
    }

    /**
     * One POST per rating source; a source MDBList has no rating for stays null. A refused key
     * throws.
     */
    suspend fun fetch(apiKey: String, imdbId: String, mediaType: String, ratingTypes: List<*>): MDBListRatingsResult = coroutineScope {
        val type = if (mediaType == "movie") "movie" else "show"
        val body = MDBListRatingRequestDto(listOf(imdbId), "imdb")
        val ratings = ratingTypes.map { it.toString() }.distinct().map { ratingType ->
            async {
                val response = api.getRating(type, ratingType, apiKey, body)
                if (!response.isSuccessful) throw IllegalStateException("MDBList $ratingType: HTTP " + response.code())
                ratingType to response.body()?.ratings?.firstOrNull { it.id == imdbId }?.rating
            }
        }.map { it.await() }.toMap()
        val result = MDBListRatings(
            trakt = ratings["trakt"],
            imdb = ratings["imdb"],
            tmdb = ratings["tmdb"],
            letterboxd = ratings["letterboxd"],
            tomatoes = ratings["tomatoes"],
            audience = ratings["audience"],
            metacritic = ratings["metacritic"],
        )
        MDBListRatingsResult(result.takeUnless { it.isEmpty() })
    }
}
