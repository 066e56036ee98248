/*
 * Holds optional content identifiers, each null unless set.
 */
package app.sync

data class ParsedContentIds(
    val trakt: Int? = null,
    val imdb: String? = null,
    val tmdb: Int? = null
)
