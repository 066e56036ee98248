/*
 * Pairs a remembered audio selection with a subtitle choice; either may be null.
 */
package app.player2

data class TrackPreference(
    val audio: RememberedTrackSelection?,
    val subtitle: TrackEvent?
)
