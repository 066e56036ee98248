/*
 * LayoutRenderer subclass carrying one enabled flag, with equality, hashing and text based only on
 * that flag.
 */
package app.settings2;

public final class SetPosterLabelsEnabled extends LayoutRenderer {
    public final boolean enabled;

    public SetPosterLabelsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An instance of another LayoutRenderer subclass never matches, even with the same flag
        // value.
        if (!(obj instanceof SetPosterLabelsEnabled)) {
            return false;
        }
        return this.enabled == ((SetPosterLabelsEnabled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetPosterLabelsEnabled(enabled=" + this.enabled + ")";
    }
}
