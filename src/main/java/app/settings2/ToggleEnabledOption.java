/*
 * A SettingToggle carrying one enabled flag, compared, hashed and printed by that flag alone.
 */
package app.settings2;


public final class ToggleEnabledOption extends SettingToggle {

    public final boolean enabled;

    public ToggleEnabledOption(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only ToggleEnabledOption instances pass; a ToggleEnabled holding the same flag compares
        // unequal.
        if (!(obj instanceof ToggleEnabledOption)) {
            return false;
        }
        return this.enabled == ((ToggleEnabledOption) obj).enabled;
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
