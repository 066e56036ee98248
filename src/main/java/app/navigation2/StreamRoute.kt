/*
 * Builds the "stream/…" navigation string and gives StreamRoute value semantics in which every
 * instance is equal. Video id, content type and title are path segments. Every other value is a
 * query parameter that is always written, empty when null. The parameter order matches the stream
 * popUpTo pattern in NavRouteBuilder.
 */
package app.navigation2

import base.RouteBase
import java.net.URLEncoder

/**
 * The constructor is protected, so instances come only from subclasses or this class itself.
 * RouteBase receives 0.
 */
class StreamRoute protected constructor() : RouteBase(0) {
    /**
     * Any two StreamRoute objects are equal, consistent with the fixed hashCode and toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamRoute) return false

        return true
    }

    override fun hashCode(): Int {
        return -1091540484
    }

    override fun toString(): String {
        return "Stream"
    }

    companion object {
        /**
         * Parameters with defaults can be skipped by callers. Each value still appears in the
         * output; for example, manualSelection appears as "false" when not given.
         */
        fun streamRoute(
            videoId: String,
            contentType: String,
            title: String,
            poster: String?,
            backdrop: String?,
            logo: String?,
            season: Int?,
            episode: Int?,
            episodeName: String? = null,
            genres: String? = null,
            year: String?,
            contentId: String?,
            contentName: String?,
            runtime: Int? = null,
            manualSelection: Boolean = false,
            returnToDetailOnBack: Boolean,
            returnToHomeOnBack: Boolean = false,
            startFromBeginning: Boolean = false
        ): String {
            // Required strings are encoded unconditionally. Optional strings go through ?.let so a
            // null becomes "" and not the encoded word "null".
            val encodedId = encodeComponent(videoId)
            val encodedType = encodeComponent(contentType)
            val encodedTitle = encodeComponent(title)
            val encodedPoster = poster?.let { encodeComponent(it) } ?: ""
            val encodedBackdrop = backdrop?.let { encodeComponent(it) } ?: ""
            val encodedLogo = logo?.let { encodeComponent(it) } ?: ""
            // Season, episode and runtime are inserted as decimal text. Null yields an empty
            // value.
            val seasonParam = season ?: ""
            val episodeParam = episode ?: ""
            val encodedEpisodeName = episodeName?.let { encodeComponent(it) } ?: ""
            val encodedGenres = genres?.let { encodeComponent(it) } ?: ""
            val encodedYear = year?.let { encodeComponent(it) } ?: ""
            val encodedContentId = contentId?.let { encodeComponent(it) } ?: ""
            val encodedContentName = contentName?.let { encodeComponent(it) } ?: ""
            val runtimeParam = runtime ?: ""
            // Example: streamRoute("v1", "movie", "A B", null, null, null, 1, 2, year = null,
            // contentId = null, contentName = null, returnToDetailOnBack = true) starts
            // "stream/v1/movie/A%20B?poster=&backdrop=&logo=&season=1&episode=2…" and ends
            // "&returnToDetailOnBack=true&returnToHomeOnBack=false&startFromBeginning=false".
            return "stream/$encodedId/$encodedType/$encodedTitle" +
                    "?poster=$encodedPoster" +
                    "&backdrop=$encodedBackdrop" +
                    "&logo=$encodedLogo" +
                    "&season=$seasonParam" +
                    "&episode=$episodeParam" +
                    "&episodeName=$encodedEpisodeName" +
                    "&genres=$encodedGenres" +
                    "&year=$encodedYear" +
                    "&contentId=$encodedContentId" +
                    "&contentName=$encodedContentName" +
                    "&runtime=$runtimeParam" +
                    "&manualSelection=$manualSelection" +
                    "&returnToDetailOnBack=$returnToDetailOnBack" +
                    "&returnToHomeOnBack=$returnToHomeOnBack" +
                    "&startFromBeginning=$startFromBeginning"
        }

        /**
         * Form encoding turns a space into "+", so the replace converts it to "%20". A literal "+"
         * was already escaped to "%2B" and is unaffected.
         */
        fun encodeComponent(s: String): String {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20")
        }
    }
}
