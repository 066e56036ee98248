/*
 * Converts the data an addon server returns (its manifest, meta previews, full metas and streams)
 * into the app's domain models, and derives an addon's base URL from its transport URL. Each
 * mapper is a pure function of its arguments and reads no shared state, so the mappers can be
 * called in any order. A missing name falls back to an empty string, or to the id for catalogs.
 * Optional lists such as genres, videos, cast, trailers and catalog extras become empty lists.
 * Ratings arrive as strings and become Floats, or null when they do not parse.
 */
package app.mapper

import com.sysalin.tv.data.remote.dto.AddonManifestDto
import com.sysalin.tv.data.remote.dto.MetaDto
import com.sysalin.tv.data.remote.dto.MetaPreviewDto
import com.sysalin.tv.data.remote.dto.StreamDto
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.AddonResource
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogExtra
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.MetaTrailer
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.domain.model.ProxyHeaders
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.StreamBehaviorHints
import com.sysalin.tv.domain.model.Video

/**
 * The base URL an addon is reached at: its transport URL without "/manifest.json" and without a
 * trailing slash, so "https://a.example/x/manifest.json" gives "https://a.example/x".
 */
fun addonBaseUrl(transportUrl: String): String =
    transportUrl.trim().removeSuffix("/manifest.json").trimEnd('/')

/**
 * Maps a manifest. A resource given as a plain name serves every type; one given as an object
 * carries its own types.
 */
fun toAddon(manifest: AddonManifestDto, baseUrl: String): Addon {
    // A manifest resource is either a plain String or a JSON object parsed into a Map. Any other
    // shape yields null, and mapNotNull drops it instead of failing the whole manifest.
    val resources = manifest.resources.mapNotNull { resource ->
        when (resource) {
            is String -> AddonResource(resource, manifest.types)
            is Map<*, *> -> {
                // An object without a String "name" is skipped: return@mapNotNull null leaves out
                // only this resource.
                val name = resource["name"] as? String ?: return@mapNotNull null
                // Only the String members of "types" are kept, so ["movie", 3] gives ["movie"].
                // When "types" is absent or not a list, the manifest's top-level types apply.
                val types = (resource["types"] as? List<*>)?.filterIsInstance<String>() ?: manifest.types
                AddonResource(name, types)
            }
            else -> null
        }
    }
    // A catalog without a name is shown under its id. The raw type string is kept beside the
    // parsed ContentType, so the original text stays available whatever fromString returns. An
    // extra whose isRequired is null counts as not required.
    val catalogs = manifest.catalogs.map { catalog ->
        CatalogDescriptor(
            type = ContentType.fromString(catalog.type),
            rawType = catalog.type,
            id = catalog.id,
            name = catalog.name ?: catalog.id,
            extra = catalog.extra.orEmpty().map { CatalogExtra(it.name, it.isRequired == true, it.options) }
        )
    }
    // name and displayName both start as the manifest's name. baseUrl is stored exactly as passed,
    // not normalized here; addonBaseUrl produces the form without "/manifest.json" and without a
    // trailing slash.
    return Addon(
        id = manifest.id,
        name = manifest.name,
        displayName = manifest.name,
        description = manifest.description,
        logo = manifest.logo,
        baseUrl = baseUrl,
        catalogs = catalogs,
        resources = resources
    )
}

/**
 * The match ignores case, so "Landscape" gives LANDSCAPE; null or any other value falls back to
 * POSTER.
 */
private fun posterShapeOf(value: String?): PosterShape = when (value?.lowercase()) {
    "landscape" -> PosterShape.LANDSCAPE
    "square" -> PosterShape.SQUARE
    else -> PosterShape.POSTER
}

/**
 * A preview without a name gets an empty string. An imdbRating of "7.8" becomes 7.8f, and one that
 * does not parse, such as "N/A", becomes null.
 */
fun toMetaPreview(dto: MetaPreviewDto): MetaPreview = MetaPreview(
    id = dto.id,
    type = ContentType.fromString(dto.type),
    rawType = dto.type,
    name = dto.name ?: "",
    poster = dto.poster,
    posterShape = posterShapeOf(dto.posterShape),
    background = dto.background,
    logo = dto.logo,
    description = dto.description,
    releaseInfo = dto.releaseInfo,
    imdbRating = dto.imdbRating?.toFloatOrNull(),
    genres = dto.genres.orEmpty(),
    runtime = dto.runtime,
    released = dto.released
)

/**
 * Maps a meta. An episode without a title is named from [episodeWord] and its number
 * ("Episode 3"); cast members with a blank name are dropped.
 */
fun toMeta(dto: MetaDto, episodeWord: String): Meta = Meta(
    id = dto.id,
    type = ContentType.fromString(dto.type),
    rawType = dto.type,
    name = dto.name ?: "",
    poster = dto.poster,
    background = dto.background,
    logo = dto.logo,
    description = dto.description,
    releaseInfo = dto.releaseInfo,
    imdbRating = dto.imdbRating?.toFloatOrNull(),
    genres = dto.genres.orEmpty(),
    videos = dto.videos.orEmpty().map { video ->
        Video(
            id = video.id,
            title = video.title ?: video.name ?: video.episode?.let { "$episodeWord $it" },
            released = video.released,
            thumbnail = video.thumbnail,
            season = video.season,
            episode = video.episode,
            overview = video.overview
        )
    },
    cast = dto.appExtras?.cast.orEmpty()
        .filter { it.name.isNotBlank() }
        .map { MetaCastMember(it.name.trim(), it.character, it.photo, it.tmdbId) },
    trailers = dto.trailers.orEmpty().map { MetaTrailer(it.source, it.type, it.name, it.ytId, it.lang) },
    networks = emptyList(),
    productionCompanies = emptyList(),
    imdbId = dto.imdbId
)

/** Maps a stream, naming the addon it came from. */
fun toStream(dto: StreamDto, addonName: String, addonLogo: String?): Stream = Stream(
    name = dto.name,
    title = dto.title,
    description = dto.description,
    url = dto.url,
    ytId = dto.ytId,
    infoHash = dto.infoHash,
    fileIdx = dto.fileIdx,
    externalUrl = dto.externalUrl,
    behaviorHints = dto.behaviorHints?.let { hints ->
        StreamBehaviorHints(
            countryWhitelist = null,
            notWebReady = hints.notWebReady,
            bingeGroup = hints.bingeGroup,
            proxyHeaders = hints.proxyHeaders?.let { ProxyHeaders(it.request, it.response) },
            filename = hints.filename
        )
    },
    addonName = addonName,
    addonLogo = addonLogo
)
