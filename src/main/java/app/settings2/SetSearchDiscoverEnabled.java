/*
 * LayoutRenderer subclass carrying one enabled flag, with equality, hashing and text based only on
 * that flag.
 */
package app.settings2;

public final class SetSearchDiscoverEnabled extends LayoutRenderer {
    public final boolean enabled;

    public SetSearchDiscoverEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An instance of any other LayoutRenderer subclass is unequal, whatever its flag.
        if (!(obj instanceof SetSearchDiscoverEnabled)) {
            return false;
        }
        return this.enabled == ((SetSearchDiscoverEnabled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetSearchDiscoverEnabled(enabled=" + this.enabled + ")";
    }
}
