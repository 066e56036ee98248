/*
 * Fetches details, credits, images and a content rating for one TMDB title as four parallel async
 * children of a single coroutine scope, then packs them into a MetadataBundle. Each child picks
 * the TV endpoint when mediaType is exactly "tv" and the movie endpoint for any other value.
 * Details and credits use language, while images use imageLanguage. If one request throws,
 * coroutineScope cancels the others and fetch rethrows.
 */
package app.meta.tmdb

import app.tmdb.TmdbMetadataService as MetaRepository
import app.locale.getCountryCodes
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Locale

internal class MetadataBundleFetch(
    private val mediaType: String,
    private val repository: MetaRepository,
    private val tmdbId: Int,
    private val language: String,
    private val imageLanguage: String,
) {
    /**
     * All four requests start before the first await, so the total wait is about that of the
     * slowest request.
     */
    suspend fun fetch() = coroutineScope {
        val detailsDeferred = async {
            if (mediaType == "tv") {
                repository.api.getTvDetails(tmdbId, "YOUR_TMDB_API_KEY", language).body()
            } else {
                repository.api.getMovieDetails(tmdbId, "YOUR_TMDB_API_KEY", language).body()
            }
        }
        val creditsDeferred = async {
            if (mediaType == "tv") {
                repository.api.getTvCredits(tmdbId, "YOUR_TMDB_API_KEY", language).body()
            } else {
                repository.api.getMovieCredits(tmdbId, "YOUR_TMDB_API_KEY", language).body()
            }
        }
        val imagesDeferred = async {
            if (mediaType == "tv") {
                repository.api.getTvImages(tmdbId, "YOUR_TMDB_API_KEY", imageLanguage).body()
            } else {
                repository.api.getMovieImages(tmdbId, "YOUR_TMDB_API_KEY", imageLanguage).body()
            }
        }
        // Prefer a rating from the language's countries, then any non-blank one.
        val ratingsDeferred = async {
            if (mediaType == "tv") {
                val results = repository.api.getTvContentRatings(tmdbId, "YOUR_TMDB_API_KEY").body()?.results.orEmpty()
                // Codes are uppercased with Locale.US so matching does not depend on the device
                // locale; if a country appears twice, associateBy keeps the last entry.
                val byCountry = results.associateBy { it.iso31661?.uppercase(Locale.US) }
                // Countries are tried in the order getCountryCodes returns them: with codes [US,
                // GB], a blank US rating and a GB rating of "12", the result is "12".
                getCountryCodes(language).firstNotNullOfOrNull { code -> byCountry[code]?.rating?.trim()?.takeIf { it.isNotBlank() } }
                    ?: results.firstNotNullOfOrNull { it.rating?.trim()?.takeIf { value -> value.isNotBlank() } }
            } else {
                // For movies, a country's certification is the first non-blank one among its
                // release dates.
                val results = repository.api.getMovieReleaseDates(tmdbId, "YOUR_TMDB_API_KEY").body()?.results.orEmpty()
                val byCountry = results.associateBy { it.iso31661?.uppercase(Locale.US) }
                getCountryCodes(language).firstNotNullOfOrNull { code ->
                    byCountry[code]?.releaseDates.orEmpty()
                        .firstNotNullOfOrNull { it.certification?.trim()?.takeIf { value -> value.isNotBlank() } }
                } ?: results.asSequence()
                    .flatMap { it.releaseDates.orEmpty().asSequence() }
                    .firstNotNullOfOrNull { it.certification?.trim()?.takeIf { value -> value.isNotBlank() } }
            }
        }
        // The awaited values are passed by position, so their order has to match MetadataBundle's
        // parameters.
        MetadataBundle(
            detailsDeferred.await(),
            creditsDeferred.await(),
            imagesDeferred.await(),
            ratingsDeferred.await(),
        )
    }
}
