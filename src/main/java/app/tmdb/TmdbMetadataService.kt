package app.tmdb

import app.meta.tmdb.EntityKind
import app.meta.tmdb.MediaType
import app.meta.tmdb.MetadataBundleFetch
import app.meta.tmdb.SourceRole
import app.meta.tmdb.TmdbEnrichment
import app.meta.tmdb.TmdbEntityBrowseData
import app.meta.tmdb.TmdbEntityHeader
import app.meta.tmdb.TmdbRailPage
import app.network.ServiceEndpoints
import com.sysalin.tv.data.remote.api.TmdbApi
import com.sysalin.tv.data.remote.api.TmdbImage
import com.sysalin.tv.data.remote.api.TmdbMovieDetails
import com.sysalin.tv.data.remote.api.TmdbRecommendationResult
import com.sysalin.tv.data.remote.api.TmdbTvDetails
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import java.util.concurrent.ConcurrentHashMap

/**
 * TMDB metadata for titles: the enrichment merged into home and details items, backdrops picked
 * by language, the image URLs of TMDB paths, and the company / network / collection pages.
 */
class TmdbMetadataService(val api: TmdbApi) {

    /** Loaded entity pages, keyed "kind:id:type:language" (ProviderSourceLoader). */
    val cache = ConcurrentHashMap<String, TmdbEntityBrowseData>()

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

    /** The TMDB language of a setting; a blank one is English. */
    fun normalizeLanguage(language: String): String = language.trim().ifEmpty { "en" }

    /** "movie" for a movie source type, "tv" for every other (series, tv, ...). */
    fun normalizeType(type: String): String = if (type.trim().lowercase() == "movie") "movie" else "tv"

    /**
     * The header of a company, network or collection page; null when TMDB has no such entity or
     * does not answer. A blank TMDB name gives [fallbackName].
     */
    suspend fun loadHeader(kind: EntityKind, id: Int, fallbackName: String?, language: String): TmdbEntityHeader? {
        val key = ServiceEndpoints.tmdbApiKey
        val (name, logoPath) = runCatching {
            when (kind) {
                EntityKind.COMPANY -> api.getCompanyDetails(id, key).body()?.let { it.name to it.logoPath }
                EntityKind.NETWORK -> api.getNetworkDetails(id, key).body()?.let { it.name to it.logoPath }
                EntityKind.COLLECTION -> api.getCollection(id, key, language).body()?.let { it.name to null }
            }
        }.getOrNull() ?: return null
        return TmdbEntityHeader(
            id = id,
            kind = kind,
            name = name?.takeIf { it.isNotBlank() } ?: fallbackName.orEmpty(),
            imageUrl = imageUrl(logoPath, "w500"),
            backdropUrl = null,
            mediaTypeLabel = null,
            relationshipLabel = null,
        )
    }

    /**
     * Page [page] of one rail: a company's or network's titles of [mediaType] from TMDB discover,
     * ordered by [role]; a collection has one rail, its movies in TMDB's order (the popular one).
     */
    suspend fun fetchRailPage(
        kind: EntityKind,
        id: Int,
        mediaType: MediaType,
        role: SourceRole,
        language: String,
        page: Int,
    ): TmdbRailPage {
        val key = ServiceEndpoints.tmdbApiKey
        if (kind == EntityKind.COLLECTION) {
            if (mediaType != MediaType.MOVIE || role != SourceRole.POPULAR || page != 1) return TmdbRailPage(emptyList(), false)
            val parts = api.getCollection(id, key, language).body()?.parts.orEmpty()
            return TmdbRailPage(parts.mapNotNull { part ->
                preview(TmdbRecommendationResult(id = part.id, title = part.title, overview = part.overview, posterPath = part.posterPath,
                    backdropPath = part.backdropPath, releaseDate = part.releaseDate, voteAverage = part.voteAverage), mediaType)
            }, false)
        }
        val sortBy = when (role) {
            SourceRole.POPULAR -> "popularity.desc"
            SourceRole.TOP_RATED -> "vote_average.desc"
            SourceRole.RECENT -> if (mediaType == MediaType.MOVIE) "primary_release_date.desc" else "first_air_date.desc"
        }
        val body = api.discover(
            mediaType.value,
            key,
            language,
            companies = id.toString().takeIf { kind == EntityKind.COMPANY },
            networks = id.toString().takeIf { kind == EntityKind.NETWORK },
            sortBy = sortBy,
            page = page,
        ).body() ?: return TmdbRailPage(emptyList(), false)
        return TmdbRailPage(body.results.orEmpty().mapNotNull { preview(it, mediaType) }, body.page < body.totalPages)
    }

    /** [fetchRailPage] for a language as the settings hold it (LoadCatalogJob's next pages). */
    suspend fun loadRailPage(
        kind: EntityKind,
        id: Int,
        mediaType: MediaType,
        role: SourceRole,
        language: String,
        page: Int,
    ): TmdbRailPage = fetchRailPage(kind, id, mediaType, role, normalizeLanguage(language), page)

    /** A listed title as a poster card's preview ("tmdb:<id>"); null without a title or name. */
    private fun preview(result: TmdbRecommendationResult, mediaType: MediaType): MetaPreview? {
        val name = result.title?.takeIf { it.isNotBlank() } ?: result.name?.takeIf { it.isNotBlank() } ?: return null
        return MetaPreview(
            id = "tmdb:${result.id}",
            type = if (mediaType == MediaType.TV) ContentType.SERIES else ContentType.MOVIE,
            name = name,
            poster = imageUrl(result.posterPath, "w500"),
            posterShape = PosterShape.POSTER,
            background = imageUrl(result.backdropPath, "w1280"),
            logo = null,
            description = result.overview?.takeIf { it.isNotBlank() },
            releaseInfo = (result.releaseDate ?: result.firstAirDate)?.take(4)?.takeIf { it.isNotBlank() },
            imdbRating = result.voteAverage?.toFloat(),
            genres = emptyList(),
        )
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
