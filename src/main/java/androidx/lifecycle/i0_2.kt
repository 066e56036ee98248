package androidx.lifecycle

import app.catalog.DiscoverViewModel
import app.catalog.mutableUiState
import app.coroutines.Loading
import app.coroutines.Success
import app.tmdb.TmdbMetadataService
import com.sysalin.tv.data.remote.api.TmdbCollectionPart
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Coroutine bodies merged into one class; kind picks the body, the receiver is the scope it runs
 * in. Kind 7 (SyncCoroutine searchCatalogs): one catalog's search for the query. Kind 12 builds
 * the preview of one movie of a TMDB collection for the details page's collection row
 * (HomeCoroutineTask loads the parts in parallel): images in the language in [third], the backdrop
 * picked for the one in [fourth], as the recommendations are; null for a part without a title.
 */
class i0_2 private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?
) : suspend (CoroutineScope) -> Any? {

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Any?, kind: Int) :
        this(kind, first, second, third, fourth, null, null)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, completion: Any?, kind: Int) :
        this(kind, first, second, third, fourth, fifth, sixth)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            7 -> {
                // Searches the catalog and adds its row; titles another catalog already showed
                // (seenIds) are left out, and a catalog with nothing new adds no row.
                val viewModel = first as DiscoverViewModel
                val addon = second as Addon
                val catalog = third as CatalogDescriptor
                val query = fourth as String
                val seenIds = fifth as MutableSet<String>
                val normalizedQuery = sixth as String
                val result = viewModel.catalogRepository.loadCatalog(
                    addon.baseUrl, addon.id, addon.displayName, catalog.id, catalog.name, catalog.apiType, 0, 100, false,
                    mapOf("search" to query)
                ).first { it !is Loading }
                val row = (result as? Success)?.data ?: return Unit
                // Titles whose name starts with the query come first, the rest keep the
                // catalog's order.
                val items = row.items.filter { seenIds.add(it.id) }
                    .sortedBy { if (it.name.lowercase(Locale.ROOT).startsWith(normalizedQuery)) 0 else 1 }
                if (items.isEmpty()) return Unit
                viewModel.mutableUiState.update { it.copy(searchRows = it.searchRows + row.copy(items = items)) }
            }
            else -> {
                val part = first as TmdbCollectionPart
                val service = second as TmdbMetadataService
                val title = part.title?.takeIf { it.isNotBlank() } ?: return null
                val images = runCatching {
                    service.api.getMovieImages(part.id, "YOUR_TMDB_API_KEY", third as String).body()
                }.getOrNull()
                val backdropPath = images?.let { service.pickBackdrop(it.backdrops.orEmpty(), fourth as String) }
                    ?: part.backdropPath
                val background = TmdbMetadataService.imageUrl(backdropPath, "w1280")
                return MetaPreview(
                    id = "tmdb:${part.id}",
                    type = ContentType.MOVIE,
                    name = title,
                    poster = background ?: TmdbMetadataService.imageUrl(part.posterPath, "w780"),
                    posterShape = PosterShape.LANDSCAPE,
                    background = background,
                    logo = null,
                    description = part.overview?.takeIf { it.isNotBlank() },
                    releaseInfo = part.releaseDate?.take(4),
                    imdbRating = part.voteAverage?.toFloat(),
                    genres = emptyList()
                )
            }
        }
        return Unit
    }
}
