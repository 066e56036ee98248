/*
 * Wraps a remembered track selection as a track event, printed as Internal(track=...).
 */
package app.player2

data class InternalTrack(val track: RememberedTrackSelection) : TrackEvent() {
    override fun toString(): String = "Internal(track=$track)"
}
