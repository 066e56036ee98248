package com.sysalin.tv.domain.model

/**
 * How far a title or episode has been watched. position and duration are in milliseconds;
 * progressPercent (0 to 100), when set, overrides their ratio. source tells where the entry came
 * from: "local", or Trakt ("trakt_playback").
 */
data class WatchProgress(
    val contentId: String,
    val contentType: String,
    val name: String,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val videoId: String,
    val season: Int?,
    val episode: Int?,
    val episodeTitle: String?,
    val position: Long,
    val duration: Long,
    val lastWatched: Long,
    val progressPercent: Float? = null,
    val source: String = "local",
) {
    /** The watched fraction, 0 to 1. */
    val progressPercentage: Float
        get() {
            val fraction = progressPercent?.let { it / 100f }
                ?: if (duration > 0L) position.toFloat() / duration else 0f
            return fraction.coerceIn(0f, 1f)
        }

    /** "S1E2" for an episode, null for a movie. */
    val episodeDisplayString: String?
        get() = if (season != null && episode != null) "S${season}E$episode" else null

    /** Watched to the end: 80% or more, where playback stops saving progress. */
    fun isCompleted(): Boolean = progressPercentage >= 0.8f

    /** Started but not completed. */
    fun isInProgress(): Boolean = progressPercentage > 0f && !isCompleted()
}
