package app.tmdb

import app.network.ServiceEndpoints
import com.sysalin.tv.data.remote.api.TmdbApi
import java.util.concurrent.ConcurrentHashMap

/**
 * Maps title ids to TMDB ids and back. Ids of the form "tmdb:123" or "123" are TMDB ids; an IMDb
 * id is known once [resolveExternalId] has seen its TMDB title, since the API in the tree has no
 * lookup by external id.
 */
class TmdbService(private val api: TmdbApi) {
    private val tmdbIdsByImdbId = ConcurrentHashMap<String, String>()

    /**
     * The TMDB id of [id], or null when it has none that can be told. [type] is the addon type;
     * episode ids ("tt123:1:2", "tmdb:5:1:2") resolve to their show.
     */
    fun resolveTmdbId(id: String, type: String?): String? {
        val base = id.trim()
        return when {
            base.startsWith("tmdb:") -> base.removePrefix("tmdb:").substringBefore(':').takeIf { it.all(Char::isDigit) && it.isNotEmpty() }
            base.isNotEmpty() && base.all(Char::isDigit) -> base
            base.startsWith("tt") -> tmdbIdsByImdbId[base.substringBefore(':')]
            else -> null
        }
    }

    /**
     * The IMDb id of a TMDB movie ([type] "movie"); null for other types or when TMDB has none.
     */
    suspend fun resolveExternalId(tmdbId: Int, type: String?): String? {
        if (type != "movie") return null
        val imdbId = api.getMovieDetails(tmdbId, ServiceEndpoints.tmdbApiKey, "en-US").body()?.imdbId
            ?.takeIf { it.isNotBlank() } ?: return null
        tmdbIdsByImdbId[imdbId] = tmdbId.toString()
        return imdbId
    }
}
