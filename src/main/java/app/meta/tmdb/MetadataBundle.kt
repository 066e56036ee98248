package app.meta.tmdb

import com.sysalin.tv.data.remote.api.TmdbCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbImagesResponse

/**
 * What MetadataBundleFetch gathers for one title: details (TmdbMovieDetails or TmdbTvDetails),
 * credits, images and the age rating; each is null when its request gave no body.
 */
data class MetadataBundle(
    val details: Any?,
    val credits: TmdbCreditsResponse?,
    val images: TmdbImagesResponse?,
    val certification: String?,
)
