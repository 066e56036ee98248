package app.sync

import com.sysalin.tv.data.remote.api.SeriesGraphApi
import java.util.concurrent.ConcurrentHashMap

/**
 * Episode ratings of a series from SeriesGraph, keyed by (season, episode); kept per TMDB id for
 * the life of the app.
 */
class EpisodeRatingsSource(private val api: SeriesGraphApi) {
    private val cache = ConcurrentHashMap<Int, Map<Pair<Int, Int>, Double?>>()

    /**
     * SeriesGraph looks series up by TMDB id, so without [tmdbId] there are no ratings. A failed
     * request throws.
     */
    suspend fun getEpisodeRatings(imdbId: String?, tmdbId: Int?): Map<Pair<Int, Int>, Double?> {
        if (tmdbId == null) return emptyMap()
        cache[tmdbId]?.let { return it }
        val response = api.getSeasonRatings(tmdbId)
        if (response.code() == 404) return emptyMap()
        if (!response.isSuccessful) throw IllegalStateException("SeriesGraph: HTTP " + response.code())
        val ratings = LinkedHashMap<Pair<Int, Int>, Double?>()
        for (season in response.body().orEmpty()) {
            for (episode in season.episodes.orEmpty()) {
                val seasonNumber = episode.seasonNumber ?: season.seasonNumber ?: continue
                val episodeNumber = episode.episodeNumber ?: continue
                ratings[seasonNumber to episodeNumber] = episode.voteAverage
            }
        }
        cache[tmdbId] = ratings
        return ratings
    }
}
