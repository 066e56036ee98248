/*
 * A SettingToggle carrying one enabled flag, with equals, hashCode and toString all based on that
 * flag.
 */
package app.settings2;


public final class ToggleDetails extends SettingToggle {

    public final boolean enabled;

    public ToggleDetails(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails the instanceof test, so equals(null) returns false rather than
        // throwing.
        if (!(obj instanceof ToggleDetails)) {
            return false;
        }
        return this.enabled == ((ToggleDetails) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleDetails(enabled=" + this.enabled + ")";
    }
}
