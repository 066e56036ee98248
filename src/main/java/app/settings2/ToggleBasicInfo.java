/*
 * SettingToggle subclass carrying one enabled flag, with equality, hashing and text based only on
 * that flag.
 */
package app.settings2;

public final class ToggleBasicInfo extends SettingToggle {
    public final boolean enabled;

    public ToggleBasicInfo(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An instance of any other SettingToggle subclass is unequal, whatever its flag.
        if (!(obj instanceof ToggleBasicInfo)) {
            return false;
        }
        return this.enabled == ((ToggleBasicInfo) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleBasicInfo(enabled=" + this.enabled + ")";
    }
}
