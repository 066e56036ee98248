/*
 * Ten nullable fields of artwork, naming, date, text and rating data; each may be null
 * independently.
 */
package app.home

data class NextUpTmdbData(
    val thumbnail: String?,
    val backdrop: String?,
    val poster: String?,
    val logo: String?,
    val name: String?,
    val episodeTitle: String?,
    val airDate: String?,
    val overview: String?,
    val showDescription: String?,
    val rating: Double?
)
