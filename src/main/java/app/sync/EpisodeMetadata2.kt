package app.sync

/**
 * An episode by its season and number, with its title and the addon's video id when known (a
 * blank id is kept as null, and the "season:episode" pair stands in for it).
 */
data class EpisodeMetadata2(
    val season: Int,
    val episode: Int,
    val title: String?,
    val id: String?,
)
