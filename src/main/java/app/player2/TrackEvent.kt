package app.player2

/**
 * The remembered subtitle part of a [TrackPreference]: an embedded track ([InternalTrack]), an
 * addon subtitle ([AddonTrack]), or subtitles turned off ([SubtitlesOff]).
 */
sealed class TrackEvent

/** An addon subtitle, found again among the addon subtitles by its id, else by its language. */
data class AddonTrack(val id: String, val url: String, val addonName: String?, val language: String?) : TrackEvent()

/** Subtitles were turned off. */
object SubtitlesOff : TrackEvent()
