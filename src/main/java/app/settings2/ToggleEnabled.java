/*
 * A LayoutRenderer carrying one enabled flag, equal to another instance exactly when both flags
 * match.
 */
package app.settings2;


public final class ToggleEnabled extends LayoutRenderer {
    public final boolean enabled;

    public ToggleEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because of instanceof on this final class, a ToggleEnabledOption with the same flag is
        // still not equal.
        if (!(obj instanceof ToggleEnabled)) {
            return false;
        }
        return this.enabled == ((ToggleEnabled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleEnabled(enabled=" + this.enabled + ")";
    }
}
