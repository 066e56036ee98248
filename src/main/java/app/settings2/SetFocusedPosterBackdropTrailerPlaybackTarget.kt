/*
 * Carries one FocusedPosterTrailerPlaybackTarget as a SettingsEvent. Two events are equal, and
 * hash the same, exactly when their targets are equal, and toString shows the target.
 */
package app.settings2

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget

class SetFocusedPosterBackdropTrailerPlaybackTarget(val target: FocusedPosterTrailerPlaybackTarget) :
    SettingsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetFocusedPosterBackdropTrailerPlaybackTarget) return false
        return this.target == other.target
    }

    override fun hashCode(): Int {
        return this.target.hashCode()
    }

    override fun toString(): String {
        return "SetFocusedPosterBackdropTrailerPlaybackTarget(target=" + this.target + ")"
    }
}
