/*
 * Immutable action carrying a delay in whole seconds for the focused-poster backdrop expansion; it
 * is compared and hashed by that number alone.
 */
package app.settings2;

public final class SetFocusedPosterBackdropExpandDelaySeconds extends LayoutRenderer {
    /**
     * Stored as given with no range check, so zero or negative values pass through.
     */
    public final int seconds;

    public SetFocusedPosterBackdropExpandDelaySeconds(int i) {
        this.seconds = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetFocusedPosterBackdropExpandDelaySeconds)) {
            return false;
        }
        return this.seconds == ((SetFocusedPosterBackdropExpandDelaySeconds) other).seconds;
    }

    /**
     * Integer.hashCode returns the value itself, so for example 3 hashes to 3.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.seconds);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SetFocusedPosterBackdropExpandDelaySeconds(seconds=" + this.seconds + ")";
    }
}
