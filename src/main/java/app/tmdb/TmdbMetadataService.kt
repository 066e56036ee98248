package app.tmdb

import app.meta.tmdb.MetadataBundleFetch
import app.meta.tmdb.TmdbEnrichment
import com.sysalin.tv.data.remote.api.TmdbApi
import com.sysalin.tv.data.remote.api.TmdbImage
import com.sysalin.tv.data.remote.api.TmdbMovieDetails
import com.sysalin.tv.data.remote.api.TmdbTvDetails
import com.sysalin.tv.domain.model.ContentType

/**
 * TMDB metadata for titles: the enrichment merged into home and details items, backdrops picked
 * by language, and the image URLs of TMDB paths.
 */
class TmdbMetadataService(val api: TmdbApi) {

    /**
     * Details, credits, images and the age rating of [tmdbId], in [language]; null when TMDB has
     * no details for it.
     */
    suspend fun fetchEnrichment(tmdbId: String, type: ContentType, language: String): TmdbEnrichment? {
        val id = tmdbId.toIntOrNull() ?: return null
        val mediaType = if (type == ContentType.SERIES || type == ContentType.TV) "tv" else "movie"
        val bundle = MetadataBundleFetch(mediaType, this, id, language, language).fetch()
        val images = bundle.images
        val logo = images?.logos.orEmpty().let { logos ->
            pickImage(logos, language) { it.iso6391 != null }
        }
        return when (val details = bundle.details) {
            is TmdbMovieDetails -> TmdbEnrichment(
                posterUrl = imageUrl(images?.posters.orEmpty().let { pickImage(it, language) { true } } ?: details.posterPath, "w780"),
                backdropUrl = imageUrl(images?.let { pickBackdrop(it.backdrops.orEmpty(), language) } ?: details.backdropPath, "w1280"),
                logoUrl = imageUrl(logo, "w500"),
                title = details.title?.takeIf { it.isNotBlank() },
                overview = details.overview?.takeIf { it.isNotBlank() },
                rating = details.voteAverage?.takeIf { it > 0.0 },
                genres = details.genres.orEmpty().mapNotNull { it.name },
                releaseInfo = details.releaseDate?.take(4)?.takeIf { it.isNotBlank() },
                runtimeMinutes = details.runtime?.takeIf { it > 0 },
                status = details.status,
                certification = bundle.certification,
                originalLanguage = details.originalLanguage,
                // The details carry no production countries.
                countries = null,
            )
            is TmdbTvDetails -> TmdbEnrichment(
                posterUrl = imageUrl(images?.posters.orEmpty().let { pickImage(it, language) { true } } ?: details.posterPath, "w780"),
                backdropUrl = imageUrl(images?.let { pickBackdrop(it.backdrops.orEmpty(), language) } ?: details.backdropPath, "w1280"),
                logoUrl = imageUrl(logo, "w500"),
                title = details.name?.takeIf { it.isNotBlank() },
                overview = details.overview?.takeIf { it.isNotBlank() },
                rating = details.voteAverage?.takeIf { it > 0.0 },
                genres = details.genres.orEmpty().mapNotNull { it.name },
                releaseInfo = details.firstAirDate?.take(4)?.takeIf { it.isNotBlank() },
                runtimeMinutes = details.episodeRunTime?.firstOrNull()?.takeIf { it > 0 },
                status = details.status,
                certification = bundle.certification,
                originalLanguage = details.originalLanguage,
                countries = null,
            )
            else -> null
        }
    }

    /**
     * The best backdrop for [language]: one without text first, then one in the language, then
     * any; the highest voted of the chosen group.
     */
    fun pickBackdrop(backdrops: List<TmdbImage>, language: String): String? {
        val lang = language.substringBefore('-').lowercase()
        return (backdrops.filter { it.iso6391 == null }.takeIf { it.isNotEmpty() }
            ?: backdrops.filter { it.iso6391 == lang }.takeIf { it.isNotEmpty() }
            ?: backdrops)
            .maxByOrNull { it.voteAverage ?: 0.0 }?.filePath
    }

    /**
     * The highest voted image of [images] in [language], else in English, else any that passes
     * [accept].
     */
    private fun pickImage(images: List<TmdbImage>, language: String, accept: (TmdbImage) -> Boolean): String? {
        val lang = language.substringBefore('-').lowercase()
        val usable = images.filter(accept)
        return (usable.filter { it.iso6391 == lang }.takeIf { it.isNotEmpty() }
            ?: usable.filter { it.iso6391 == "en" }.takeIf { it.isNotEmpty() }
            ?: usable)
            .maxByOrNull { it.voteAverage ?: 0.0 }?.filePath
    }

    companion object {
        /**
         * The full image URL of a TMDB file path at [size] ("w780", "original", ...); null for a
         * missing path.
         */
        fun imageUrl(path: String?, size: String): String? {
            if (path.isNullOrBlank()) return null
            if (path.startsWith("http://") || path.startsWith("https://")) return path
            return "https://image.tmdb.org/t/p/" + size + (if (path.startsWith("/")) path else "/$path")
        }
    }
}
