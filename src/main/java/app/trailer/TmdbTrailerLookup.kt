/*
 * Turns a TMDB id and a free-text media type into a playable trailer source. The lookup parses the
 * id, maps the type to movie or tv, fetches videos in the repository's language and keeps YouTube
 * trailers and teasers. It ranks them best first and passes each candidate's watch URL to the
 * repository's extraction on the IO dispatcher until one succeeds.
 */
package app.trailer

import android.util.Log

import com.sysalin.tv.data.remote.api.TmdbVideoResult

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TmdbTrailerLookup(
    private val tmdbIdText: String?,
    private val typeText: String?,
    private val repository: TrailerService,
    private val apiKey: String,
    private val region: String,
) {
    suspend fun lookup(): TrailerPlaybackSource? {
        // A null or non-numeric id such as "abc" returns null before any repository call.
        val tmdbId = (tmdbIdText ?: return null).toIntOrNull() ?: return null
        // Matching ignores case, so "TV" maps to "tv"; any other text gives null, and both video
        // lists are then fetched.
        val mediaType = when(typeText?.lowercase(Locale.ROOT)) {
            "movie", "film" -> "movie"
            "series", "tv", "tvshow", "show" -> "tv"
            else -> null
        }
        val language = repository.resolveLanguage()
        Log.d("TrailerService", "TMDB trailer lookup start: tmdbId=" + tmdbId + " type=" + (mediaType ?: "unknown") + " language=" + language)
        // Unknown media types query both movie and TV videos; candidates are then ranked best first.
        val candidates = (when(mediaType) {
            "movie" -> repository.fetchMovieVideos(tmdbId, language)
            "tv" -> repository.fetchTvVideos(tmdbId, language)
            else -> repository.fetchMovieVideos(tmdbId, language) + repository.fetchTvVideos(tmdbId, language)
        }).asSequence().filter { it.site.equals("YouTube", ignoreCase = true) }.filter { (it.size ?: 0) >= 360 }.filter {
            // A missing size counts as 0 and fails the 360 check above; only trailer or teaser
            // types pass here.
            val type = it.type?.lowercase(Locale.ROOT)
            type == "trailer" || type == "teaser"
        }.sortedWith<TmdbVideoResult>(compareByDescending<TmdbVideoResult> { it.type.equals("Trailer", ignoreCase = true) }.thenByDescending { it.official == true }.thenByDescending { it.size }.thenByDescending { it.publishedAt.orEmpty() }).toList()
        Log.d("TrailerService", "TMDB candidate count: " + candidates.size)
        for (candidate in candidates) {
            val key = candidate.key?.trim().orEmpty()
            // Blank keys are skipped without an extraction attempt.
            if (key.isBlank()) continue
            Log.d("TrailerService", "TMDB selected candidate: type=" + candidate.type.orEmpty() + " official=" + (candidate.official == true) + " key=" + TrailerService.maskKey(key))
            val url = "https://www.youtube.com/watch?v=$key"
            val extraction = withContext(Dispatchers.IO) {
                repository.getTrailerPlaybackInfoFromUrl(url, apiKey, region)
            }
            // The first non-null extraction is returned, and lower-ranked candidates are never
            // tried.
            if (extraction != null) {
                return extraction
            }
            Log.d("TrailerService", "TMDB candidate extraction failed, trying next: key=" + TrailerService.maskKey(key))
        }
        return null
    }
}
