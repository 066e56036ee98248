/*
 * Builds the browse data for one TMDB entity: a header plus first-page rails for each media type
 * and source role, with the result memoized in the repository's cache. The cache key is built from
 * the normalized type and language, so inputs that normalize alike share an entry. When neither a
 * header nor any rail is found, the loader returns null; otherwise a missing header is replaced
 * with a placeholder.
 */
package app.meta.tmdb

internal class ProviderSourceLoader(
    private val repository: MetaRepository,
    private val language: String,
    private val sourceType: String,
    private val entityKind: EntityKind,
    private val tmdbId: Int,
    private val fallbackName: String?,
) {
    suspend fun load(): TmdbEntityBrowseData? {
        val language = repository.normalizeLanguage(language)
        val type = repository.normalizeType(sourceType)
        val cacheKey = "${entityKind.value}:$tmdbId:$type:$language"
        // Only non-null results are stored, so an entity with no data is fetched again on every
        // call.
        repository.cache[cacheKey]?.let { return it }

        val header = repository.loadHeader(entityKind, tmdbId, fallbackName, language)
        val mediaTypes = when {
            entityKind == EntityKind.NETWORK -> listOf(MediaType.TV)
            // The requested media type's rails come first; networks only ever get TV rails.
            repository.normalizeType(type) == "movie" -> listOf(MediaType.MOVIE, MediaType.TV)
            else -> listOf(MediaType.TV, MediaType.MOVIE)
        }
        // Page 1 is fetched one request at a time for each media type and role pair, and pairs
        // with no items are dropped.
        val rails = mediaTypes.flatMap { mediaType ->
            SourceRole.values().mapNotNull { role ->
                val page = repository.fetchRailPage(entityKind, tmdbId, mediaType, role, language, 1)
                page.items.takeIf { it.isNotEmpty() }?.let {
                    TmdbEntityRail(mediaType, role, it, 1, page.hasMore, false)
                }
            }
        }
        if (header == null && rails.isEmpty()) return null
        return TmdbEntityBrowseData(
            header = header ?: TmdbEntityHeader(
                id = tmdbId,
                kind = entityKind,
                name = fallbackName?.takeIf { it.isNotBlank() } ?: "Unknown",
                imageUrl = null,
                backdropUrl = null,
                mediaTypeLabel = null,
                relationshipLabel = null,
            ),
            rails = rails,
        ).also { repository.cache[cacheKey] = it }
    }
}
