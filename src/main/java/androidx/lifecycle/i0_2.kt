package androidx.lifecycle

import app.tmdb.TmdbMetadataService
import com.sysalin.tv.data.remote.api.TmdbCollectionPart
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies merged into one class; kind picks the body. Kind 12 builds the preview of one
 * movie of a TMDB collection for the details page's collection row (HomeCoroutineTask loads the
 * parts in parallel): images in the language in [third], the backdrop picked for the one in
 * [fourth], as the recommendations are; null for a part without a title.
 */
class i0_2(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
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
    }
}
