/*
 * Immutable action with one boolean for the Trakt rating source, built by OptionToggleDispatcher
 * variant 5 from the negated traktEnabled.
 */
package app.settings2;

public final class ToggleTrakt extends LayoutRenderer {
    public final boolean enabled;

    public ToggleTrakt(boolean z) {
        this.enabled = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleTrakt)) {
            return false;
        }
        return this.enabled == ((ToggleTrakt) other).enabled;
    }

    /**
     * True hashes to 1231 and false to 1237, consistent with equals on the single flag.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ToggleTrakt(enabled=" + this.enabled + ")";
    }
}
