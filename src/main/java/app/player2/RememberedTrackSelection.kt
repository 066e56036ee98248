/*
 * Identifies a chosen track by language, name and id, each possibly null.
 */
package app.player2

data class RememberedTrackSelection(
    val language: String?,
    val name: String?,
    val trackId: String?
)
