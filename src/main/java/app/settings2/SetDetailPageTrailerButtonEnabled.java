/*
 * Immutable action carrying one boolean for the detail-page trailer button; ToggleEventDispatcher
 * builds it from the negated current setting.
 */
package app.settings2;

public final class SetDetailPageTrailerButtonEnabled extends LayoutRenderer {
    public final boolean enabled;

    public SetDetailPageTrailerButtonEnabled(boolean z) {
        this.enabled = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetDetailPageTrailerButtonEnabled)) {
            return false;
        }
        return this.enabled == ((SetDetailPageTrailerButtonEnabled) other).enabled;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals because equals
     * compares only the flag.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SetDetailPageTrailerButtonEnabled(enabled=" + this.enabled + ")";
    }
}
