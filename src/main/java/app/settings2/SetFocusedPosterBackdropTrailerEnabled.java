/*
 * Immutable action with one boolean for the focused-poster backdrop trailer, built by
 * ToggleEventDispatcher variant 17 from the negated setting.
 */
package app.settings2;

public final class SetFocusedPosterBackdropTrailerEnabled extends LayoutRenderer {
    public final boolean enabled;

    public SetFocusedPosterBackdropTrailerEnabled(boolean z) {
        this.enabled = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetFocusedPosterBackdropTrailerEnabled)) {
            return false;
        }
        return this.enabled == ((SetFocusedPosterBackdropTrailerEnabled) other).enabled;
    }

    /**
     * Hashes to 1231 for true and 1237 for false, so equal actions share a hash, as equals
     * requires.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SetFocusedPosterBackdropTrailerEnabled(enabled=" + this.enabled + ")";
    }
}
