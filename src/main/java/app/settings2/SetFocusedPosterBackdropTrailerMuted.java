/*
 * Immutable action with one boolean that mutes the focused-poster backdrop trailer;
 * ToggleEventDispatcher sends it for any variant above 17 or below 0.
 */
package app.settings2;

public final class SetFocusedPosterBackdropTrailerMuted extends LayoutRenderer {
    public final boolean muted;

    public SetFocusedPosterBackdropTrailerMuted(boolean z) {
        this.muted = z;
    }

    /**
     * Compares only muted, so two actions made from the same settings state are equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetFocusedPosterBackdropTrailerMuted)) {
            return false;
        }
        return this.muted == ((SetFocusedPosterBackdropTrailerMuted) other).muted;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.muted);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SetFocusedPosterBackdropTrailerMuted(muted=" + this.muted + ")";
    }
}
