/*
 * Gives a movie a string key built from its ids, title and year.
 */
package app.sync

import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto

data class MovieKey(val title: String?, val year: Int?, val ids: TraktIdsDto) : KeyedItem {
    override val key: String = run {
        // The imdb id is preferred, then tmdb, then trakt, then the title, and a null year becomes
        // 0; with only tmdb 5 set and no year, the key is "movie:5:0".
        val idPart = (ids.imdb ?: ids.tmdb ?: ids.trakt ?: title.orEmpty()).toString()
        "movie:$idPart:${year ?: 0}"
    }

    override fun toString(): String = "Movie(title=$title, year=$year, ids=$ids)"
}
