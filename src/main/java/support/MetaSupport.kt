package support

import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto

/**
 * Id and year helpers for turning Trakt entries into meta previews (AppUtils.toMetaPreview).
 */
object MetaSupport {
    /**
     * The content id of a Trakt entry: its imdb id when there is one, else "tmdb:<id>", else
     * [fallbackId] ("trakt:<id>" or the slug); blank when there is none of them.
     */
    @JvmStatic
    fun resolveId(fallbackId: String?, ids: TraktIdsDto?): String {
        val imdb = ids?.imdb?.trim()
        if (!imdb.isNullOrBlank()) return imdb
        val tmdb = ids?.tmdb
        if (tmdb != null) return "tmdb:$tmdb"
        return fallbackId ?: ""
    }

    /** The year a release date such as "2010-07-16" starts with, or null. */
    @JvmStatic
    fun parseYear(released: String?): Int? =
        released?.trim()?.take(4)?.takeIf { it.length == 4 }?.toIntOrNull()
}
