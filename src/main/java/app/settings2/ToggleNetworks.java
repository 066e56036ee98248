/*
 * SettingToggle value holding one boolean; equality and hash depend only on it.
 */
package app.settings2;


public final class ToggleNetworks extends SettingToggle {

    public final boolean enabled;

    public ToggleNetworks(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleNetworks)) {
            return false;
        }
        ToggleNetworks toggleNetworks = (ToggleNetworks) obj;
        return this.enabled == toggleNetworks.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Example: new ToggleNetworks(true) prints ToggleNetworks(enabled=true).
        return "ToggleNetworks(enabled=" + this.enabled + ")";
    }
}
