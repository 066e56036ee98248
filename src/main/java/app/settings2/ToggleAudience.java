/*
 * Wraps one enabled flag as a LayoutRenderer value whose equality and hash depend only on that
 * flag.
 */
package app.settings2;


public final class ToggleAudience extends LayoutRenderer {
    public final boolean enabled;

    public ToggleAudience(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof admits only ToggleAudience itself, never another type
        // holding the same flag.
        if (!(obj instanceof ToggleAudience)) {
            return false;
        }
        return this.enabled == ((ToggleAudience) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleAudience(enabled=" + this.enabled + ")";
    }
}
