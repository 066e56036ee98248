/*
 * Bundles the settings for a focused poster backdrop: whether it expands and after how many
 * seconds, and whether a trailer plays, muted or not, and on which playback target.
 */
package app.home

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget

data class FocusedBackdropPrefs(
    val expandEnabled: Boolean,
    val expandDelaySeconds: Int,
    val trailerEnabled: Boolean,
    val trailerMuted: Boolean,
    val trailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget
)
