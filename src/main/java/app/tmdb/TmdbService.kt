package app.tmdb

import app.network.ServiceEndpoints
import com.sysalin.tv.data.remote.api.TmdbApi
import java.util.concurrent.ConcurrentHashMap

/**
 * Maps title ids to TMDB ids and back. Ids of the form "tmdb:123" or "123" are TMDB ids; an IMDb
 * id is known once [resolveExternalId] has seen its TMDB title, or once [lookupTmdbId] has asked
 * TMDB for it.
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
     * The TMDB id of [id] as [resolveTmdbId] tells it, else of its IMDb id as TMDB finds it (a
     * show for [type] "series" or "tv", else a movie); null when TMDB has none or cannot be reached.
     */
    suspend fun lookupTmdbId(id: String, type: String?): String? {
        resolveTmdbId(id, type)?.let { return it }
        val imdbId = id.trim().substringBefore(':').takeIf { it.startsWith("tt") } ?: return null
        val found = try {
            api.findByExternalId(imdbId, ServiceEndpoints.tmdbApiKey, "imdb_id").body()
        } catch (e: java.io.IOException) {
            null
        } ?: return null
        val result = (if (type == "series" || type == "tv") found.tvResults else found.movieResults)?.firstOrNull() ?: return null
        return result.id.toString().also { tmdbIdsByImdbId[imdbId] = it }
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
