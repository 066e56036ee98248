package app.sync

import com.sysalin.tv.data.remote.api.ParentalGuideApi
import com.sysalin.tv.data.remote.api.ParentalGuideResponse
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException

/**
 * Parental-guide warnings of a title or an episode, by IMDb id; null when the service knows no
 * guide or cannot be reached. Answers are kept for the life of the app.
 */
class ParentalGuideRepository(private val api: ParentalGuideApi) {
    private val cache = ConcurrentHashMap<String, ParentalGuideResponse>()

    suspend fun getGuide(imdbId: String): ParentalGuideResponse? =
        cached(imdbId) { api.getMovieGuide(imdbId).body() }

    suspend fun getEpisodeGuide(imdbId: String, season: Int, episode: Int): ParentalGuideResponse? =
        cached("$imdbId:$season:$episode") { api.getTVGuide(imdbId, season, episode).body() }

    private suspend fun cached(key: String, fetch: suspend () -> ParentalGuideResponse?): ParentalGuideResponse? {
        cache[key]?.let { return it }
        val response = runCatching { fetch() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()?.takeIf { it.hasData } ?: return null
        cache[key] = response
        return response
    }
}
