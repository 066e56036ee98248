package app.trailer

import android.net.Uri
import app.dispatch2.HomeCoroutineTask
import app.network.ServiceEndpoints
import com.sysalin.tv.data.remote.api.TmdbApi
import com.sysalin.tv.data.remote.api.TmdbVideoResult
import com.sysalin.tv.data.remote.api.TrailerApi
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Finds a playable trailer: TMDB videos give YouTube keys, the in-app extractor turns a key into
 * stream URLs, and the backend resolver is the fallback. Sources are cached per video id for
 * [cacheDuration].
 */
class TrailerService(
    val trailerApi: TrailerApi,
    private val tmdbApi: TmdbApi,
    val extractor: TrailerExtractor,
    val clock: Clock = Clock.systemUTC(),
) {
    val cache = ConcurrentHashMap<String, CachedTrailerPlaybackSource>()

    /**
     * The TMDB trailer lookup for [tmdbId]; [type] picks movie or TV videos (both when unknown).
     */
    suspend fun getTrailerPlaybackInfo(title: String, year: String, tmdbId: String?, type: String?): TrailerPlaybackSource? =
        TmdbTrailerLookup(tmdbId, type, this, title, year).lookup()

    /**
     * A YouTube watch or short link; null when it carries no video id.
     */
    suspend fun getTrailerPlaybackInfoFromUrl(youtubeUrl: String, title: String?, year: String?): TrailerPlaybackSource? {
        val videoId = videoIdOf(youtubeUrl) ?: return null
        return HomeCoroutineTask(this, videoId, title, year).invoke(null) as TrailerPlaybackSource?
    }

    fun resolveLanguage(): String = Locale.getDefault().toLanguageTag()

    suspend fun fetchMovieVideos(tmdbId: Int, language: String): List<TmdbVideoResult> =
        tmdbApi.getMovieVideos(tmdbId, ServiceEndpoints.tmdbApiKey, language).body()?.results.orEmpty()

    suspend fun fetchTvVideos(tmdbId: Int, language: String): List<TmdbVideoResult> =
        tmdbApi.getTvVideos(tmdbId, ServiceEndpoints.tmdbApiKey, language).body()?.results.orEmpty()

    /**
     * The cache key of a video id, or null when it is not an 11-character YouTube id.
     */
    fun cacheKeyFor(videoId: String): String? = videoId.trim().takeIf { videoIdPattern.matches(it) }

    /**
     * A cached source younger than [cacheDuration]; an older one is dropped.
     */
    fun cachedSource(cacheKey: String): TrailerPlaybackSource? {
        val cached = cache[cacheKey] ?: return null
        if (Duration.between(cached.cachedAt, Instant.now(clock)) > cacheDuration) {
            cache.remove(cacheKey)
            return null
        }
        return cached.playbackSource
    }

    fun describe(videoId: String): String = "videoId=" + maskKey(videoId)

    private fun videoIdOf(url: String): String? {
        val uri = Uri.parse(url.trim())
        val id = uri.getQueryParameter("v") ?: uri.lastPathSegment ?: return null
        return id.takeIf { videoIdPattern.matches(it) }
    }

    companion object {
        /**
         * Keeps the first and last two characters, so logs can tell keys apart without showing
         * them.
         */
        fun maskKey(key: String): String =
            if (key.length <= 4) "****" else key.take(2) + "…" + key.takeLast(2)
    }
}
