/*
 * Builds one landscape MetaPreview from a single TMDB recommendation result. fetch decides between
 * movie and series, picks the first non-blank title, then tries an images request for a
 * language-matched backdrop. For series it also tries a details request to turn the start year
 * into a range. If either request fails, it falls back to fields already on the recommendation,
 * but coroutine cancellation is rethrown.
 */
package app.meta.tmdb

import app.tmdb.TmdbMetadataService as MetaRepository
import com.sysalin.tv.data.remote.api.TmdbRecommendationResult
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import kotlin.coroutines.cancellation.CancellationException

internal class MetaPreviewFetcher(
    private val tmdbHelper: MetaRepository,
    private val language: String,
    private val recommendation: TmdbRecommendationResult,
    private val fallbackMediaType: String,
    private val imageLanguage: String
) {
    suspend fun fetch(): MetaPreview? {
        val api = tmdbHelper.api
        val rec = recommendation
        // Only "tv" or "movie" are accepted, after trimming and lowercasing; any other value,
        // including null, uses fallbackMediaType.
        val mediaType = when (rec.mediaType?.trim()?.lowercase()) {
            "tv" -> "tv"
            "movie" -> "movie"
            else -> fallbackMediaType
        }
        val isTv = mediaType == "tv"
        val contentType = if (isTv) ContentType.SERIES else ContentType.MOVIE
        // Returns null when all four name fields are null or blank, so no preview is built without
        // a name.
        val title = rec.title?.takeIf { it.isNotBlank() }
            ?: rec.name?.takeIf { it.isNotBlank() }
            ?: rec.originalTitle?.takeIf { it.isNotBlank() }
            ?: rec.originalName?.takeIf { it.isNotBlank() }
            ?: return null

        val images = try {
            if (isTv) {
                api.getTvImages(rec.id, "YOUR_TMDB_API_KEY", language).body()
            } else {
                api.getMovieImages(rec.id, "YOUR_TMDB_API_KEY", language).body()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        // If the images call failed or pickBackdrop gives null, the recommendation's own backdrop
        // path is used.
        val backdropPath = images?.let {
            tmdbHelper.pickBackdrop(it.backdrops.orEmpty(), imageLanguage)
        } ?: rec.backdropPath
        val background = MetaRepository.imageUrl(backdropPath, "w1280")
        val poster = MetaRepository.imageUrl(rec.posterPath, "w780")

        val releaseInfo = if (isTv) {
            // Keeps the first four characters, e.g. "2011-04-17" becomes "2011"; without a first
            // air date no details call is made.
            var year = rec.firstAirDate?.take(4)
            if (year != null) {
                val details = runCatching {
                    api.getTvDetails(
                        id = rec.id,
                        apiKey = "YOUR_TMDB_API_KEY",
                        language = imageLanguage
                    ).body()
                }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                val endDate = details?.status
                val endYear = details?.lastAirDate?.take(4)
                val showEnd = endDate != null &&
                    endDate != "Returning Series" &&
                    endDate != "In Production"
                // Ended shows get a closed range, running shows an open one
                year = if (showEnd && endYear != null && endYear != year) {
                    "$year - $endYear"
                } else if (!showEnd && endDate != null) {
                    "$year - "
                } else {
                    year
                }
            }
            year
        } else {
            rec.releaseDate?.take(4)
        }

        // The poster slot prefers the wide backdrop URL to match the LANDSCAPE shape, and uses the
        // poster URL only when there is no backdrop.
        return MetaPreview(
            id = "tmdb:${rec.id}",
            type = contentType,
            name = title,
            poster = background ?: poster,
            posterShape = PosterShape.LANDSCAPE,
            background = background,
            logo = null,
            description = rec.overview?.takeIf { it.isNotBlank() },
            releaseInfo = releaseInfo,
            imdbRating = rec.voteAverage?.toFloat(),
            genres = emptyList()
        )
    }
}
