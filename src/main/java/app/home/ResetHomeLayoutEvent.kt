package app.home

import com.sysalin.tv.domain.model.WatchProgress
import java.util.Locale

/**
 * Keys the continue watching code groups watch progress by.
 */
object ResetHomeLayoutEvent {
    /**
     * "movie" or "series" for the names addons and TMDB use for them; any other type lowercased.
     */
    fun contentTypeKey(contentType: String): String =
        when (val type = contentType.trim().lowercase(Locale.ROOT)) {
            "movie", "film" -> "movie"
            "series", "tv", "show", "tvshow" -> "series"
            else -> type
        }

    /**
     * The content id with season and episode, 0 standing for a missing one, so an entry without
     * them keys like the title's first slot.
     */
    fun normalizedEpisodeProgressKey(progress: WatchProgress): String =
        "${progress.contentId}|${progress.season ?: 0}|${progress.episode ?: 0}"
}
