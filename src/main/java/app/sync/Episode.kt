/*
 * Describes one show episode and builds a string key from its show ids, season and number.
 */
package app.sync

import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto

data class Episode(
    val showTitle: String?,
    val showYear: Int?,
    val showIds: TraktIdsDto,
    val season: Int,
    val number: Int,
    val episodeTitle: String?
) : KeyedItem {
    /**
     * The show part falls back from imdb to tmdb to trakt to the title; with imdb "tt1", season 2,
     * episode 5 the key is "episode:tt1:2:5".
     */
    override val key: String = "episode:${showIds.imdb ?: showIds.tmdb ?: showIds.trakt ?: showTitle.orEmpty()}:${season}:$number"
}
