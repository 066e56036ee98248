/*
 * Builds the "detail/…" navigation string and gives DetailRoute value semantics in which every
 * instance is equal. Identifier and type become path segments. The optional values become query
 * parameters that are always present, left empty when null.
 */
package app.navigation2

import base.RouteBase
import java.net.URLEncoder

/**
 * The constructor is protected, so instances come only from subclasses or this class itself.
 * RouteBase receives 0.
 */
class DetailRoute protected constructor() : RouteBase(0) {
    /**
     * Any two DetailRoute objects compare equal, which keeps equals consistent with the constant
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailRoute) return false

        return true
    }

    override fun hashCode(): Int {
        return -1534774579
    }

    override fun toString(): String {
        return "Detail"
    }

    companion object {
        /**
         * Example: detailRoute("tt 1", "movie", null) yields
         * "detail/tt%201/movie?addonBaseUrl=&returnFocusSeason=&returnFocusEpisode=&returnToHomeOnBack=false&heroBackdropUrl=".
         * Every parameter name is emitted even when its value is empty.
         */
        fun detailRoute(
            itemId: String,
            itemType: String,
            addonBaseUrl: String?,
            returnFocusSeason: Int? = null,
            returnFocusEpisode: Int? = null,
            returnToHomeOnBack: Boolean = false,
            heroBackdropUrl: String? = null
        ): String {
            val encodedId = encodeSegment(itemId)
            val encodedType = encodeSegment(itemType)
            val encodedBaseUrl = addonBaseUrl?.let { encodeSegment(it) } ?: ""
            val encodedHeroBackdrop = heroBackdropUrl?.let { encodeSegment(it) } ?: ""
            // Season and episode numbers are inserted as plain decimal text. A null becomes an
            // empty value, not the word "null".
            val seasonParam = returnFocusSeason ?: ""
            val episodeParam = returnFocusEpisode ?: ""
            return "detail/$encodedId/$encodedType" +
                    "?addonBaseUrl=$encodedBaseUrl" +
                    "&returnFocusSeason=$seasonParam" +
                    "&returnFocusEpisode=$episodeParam" +
                    "&returnToHomeOnBack=$returnToHomeOnBack" +
                    "&heroBackdropUrl=$encodedHeroBackdrop"
        }

        /**
         * URLEncoder applies form encoding, turning a space into "+". A literal "+" is escaped to
         * "%2B" first, so the replace only touches spaces. Example: "a b+c" → "a+b%2Bc" →
         * "a%20b%2Bc". "/" is escaped too, so a value cannot add path segments.
         */
        fun encodeSegment(s: String): String {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20")
        }
    }
}
