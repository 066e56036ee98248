/*
 * Wraps one enabled flag as a SettingToggle value; two instances are equal exactly when their
 * flags match.
 */
package app.settings2;


public final class ToggleCollections extends SettingToggle {
    public final boolean enabled;

    public ToggleCollections(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleCollections)) {
            return false;
        }
        return this.enabled == ((ToggleCollections) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // Prints the class name and flag, for example ToggleCollections(enabled=false).
        return "ToggleCollections(enabled=" + this.enabled + ")";
    }
}
