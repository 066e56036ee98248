/*
 * SettingToggle value carrying one boolean flag. Equality and hash come from that flag alone, so
 * equal flags always give equal hashes.
 */
package app.settings2;


public final class ToggleModernHomeEnabled extends SettingToggle {

    public final boolean enabled;

    public ToggleModernHomeEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleModernHomeEnabled)) {
            return false;
        }
        ToggleModernHomeEnabled toggleModernHomeEnabled = (ToggleModernHomeEnabled) obj;
        return this.enabled == toggleModernHomeEnabled.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Example: new ToggleModernHomeEnabled(true) prints ToggleModernHomeEnabled(enabled=true).
        return "ToggleModernHomeEnabled(enabled=" + this.enabled + ")";
    }
}
