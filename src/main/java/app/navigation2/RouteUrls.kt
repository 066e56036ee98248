/*
 * Builds navigation strings for the catalog "see all" screen and the player screen. Each text
 * value is percent-encoded, with spaces as %20, and a null optional becomes an empty parameter.
 * RouteUrls is abstract and only hosts these companion functions. The player string lists its
 * parameters in exactly the order of the player popUpTo pattern in NavRouteBuilder.
 */
package app.navigation2

import base.RouteBase
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * RouteUrls is abstract with a protected constructor, so it is only usable through subclasses;
 * RouteBase receives 0.
 */
abstract class RouteUrls protected constructor() : RouteBase(0) {
    companion object {
        /**
         * The declared exception exists for Java callers. UTF-8 is a charset every Java platform
         * must support, so the encoding lookup itself does not fail here.
         */
        @Throws(UnsupportedEncodingException::class)
        fun catalogRoute(catalogId: String, addonId: String, type: String): String {
            val encodedCatalogId = encodeComponent(catalogId)
            val encodedAddonId = encodeComponent(addonId)
            val encodedType = encodeComponent(type)
            return "catalog_see_all/$encodedCatalogId/$encodedAddonId/$encodedType"
        }

        @Throws(UnsupportedEncodingException::class)
        fun encodeComponent(component: String): String {
            return URLEncoder.encode(component, "UTF-8").replace("+", "%20")
        }

        /**
         * Stream URL and title become path segments, contentId is required, and all other values
         * are query parameters. Every parameter name is always written, even when its value is
         * empty, so the string matches the full placeholder pattern.
         */
        fun playerRoute(
            streamUrl: String,
            title: String,
            streamName: String?,
            year: String?,
            headers: Map<String, String>?,
            contentId: String,
            contentType: String?,
            contentName: String?,
            poster: String?,
            backdrop: String?,
            logo: String?,
            videoId: String?,
            season: Int?,
            episode: Int?,
            episodeTitle: String?,
            bingeGroup: String?,
            autoPlayNav: Boolean,
            returnToDetailOnBack: Boolean,
            returnToHomeOnBack: Boolean,
            filename: String?,
            videoHash: String?,
            videoSize: Long?,
            startFromBeginning: Boolean,
            addonName: String?,
            addonLogo: String?,
            streamDescription: String?,
        ): String {
            val encodedUrl = encodeQuietly(streamUrl)
            val encodedTitle = encodeQuietly(title)
            val encodedStreamName = streamName?.let { encodeQuietly(it) } ?: ""
            val encodedYear = year?.let { encodeQuietly(it) } ?: ""
            // Headers are encoded twice. Each key and value is encoded, pairs are joined with "&",
            // and the whole result is encoded again so its "&", "=" and "%" cannot split the outer
            // query. Example: {"Referer": "a b"} → "Referer=a%20b" → "Referer%3Da%2520b". A null
            // map gives "", and so does an empty one.
            val encodedHeaders = headers?.entries
                ?.joinToString("&") { (key, value) ->
                    val encodedKey = URLEncoder.encode(key, "UTF-8").replace("+", "%20")
                    val encodedValue = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
                    "$encodedKey=$encodedValue"
                }
                ?.let { encodeQuietly(it) } ?: ""
            val encodedContentId = encodeQuietly(contentId)
            val encodedContentType = contentType?.let { encodeQuietly(it) } ?: ""
            val encodedContentName = contentName?.let { encodeQuietly(it) } ?: ""
            val encodedPoster = poster?.let { encodeQuietly(it) } ?: ""
            val encodedBackdrop = backdrop?.let { encodeQuietly(it) } ?: ""
            val encodedLogo = logo?.let { encodeQuietly(it) } ?: ""
            val encodedVideoId = videoId?.let { encodeQuietly(it) } ?: ""
            // Season, episode and videoSize are numbers written as plain decimal text. Null
            // becomes an empty value.
            val seasonParam = season ?: ""
            val episodeParam = episode ?: ""
            val encodedEpisodeTitle = episodeTitle?.let { encodeQuietly(it) } ?: ""
            val encodedBingeGroup = bingeGroup?.let { encodeQuietly(it) } ?: ""
            val encodedFilename = filename?.let { encodeQuietly(it) } ?: ""
            val videoHashParam = videoHash ?: ""
            val videoSizeParam = videoSize ?: ""
            val encodedAddonName = addonName?.let { encodeQuietly(it) } ?: ""
            val encodedAddonLogo = addonLogo?.let { encodeQuietly(it) } ?: ""
            val encodedStreamDescription = streamDescription?.let { encodeQuietly(it) } ?: ""
            // The appends must keep this order and these names to match the player route pattern
            // used for popUpTo.
            return buildString {
                append("player/")
                append(encodedUrl)
                append("/")
                append(encodedTitle)
                append("?streamName=")
                append(encodedStreamName)
                append("&year=")
                append(encodedYear)
                append("&headers=")
                append(encodedHeaders)
                append("&contentId=")
                append(encodedContentId)
                append("&contentType=")
                append(encodedContentType)
                append("&contentName=")
                append(encodedContentName)
                append("&poster=")
                append(encodedPoster)
                append("&backdrop=")
                append(encodedBackdrop)
                append("&logo=")
                append(encodedLogo)
                append("&videoId=")
                append(encodedVideoId)
                append("&season=")
                append(seasonParam)
                append("&episode=")
                append(episodeParam)
                append("&episodeTitle=")
                append(encodedEpisodeTitle)
                append("&bingeGroup=")
                append(encodedBingeGroup)
                append("&autoPlayNav=")
                // Booleans are written as "true" or "false", the text a Boolean navigation
                // argument parses.
                append(autoPlayNav)
                append("&returnToDetailOnBack=")
                append(returnToDetailOnBack)
                append("&returnToHomeOnBack=")
                append(returnToHomeOnBack)
                append("&filename=")
                append(encodedFilename)
                append("&videoHash=")
                append(videoHashParam)
                append("&videoSize=")
                append(videoSizeParam)
                append("&startFromBeginning=")
                append(startFromBeginning)
                append("&addonName=")
                append(encodedAddonName)
                append("&addonLogo=")
                append(encodedAddonLogo)
                append("&streamDescription=")
                append(encodedStreamDescription)
            }
        }

        /**
         * Uses the same transform as encodeComponent but declares no checked exception, which lets
         * the lambdas above call it freely.
         */
        fun encodeQuietly(s: String): String {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20")
        }
    }
}
