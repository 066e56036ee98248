/*
 * Holds an episode's optional title and thumbnail, both nullable.
 */
package app.sync

data class EpisodeMetadata(
    val title: String?,
    val thumbnail: String?
)
