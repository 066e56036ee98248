/*
 * Holds one enabled flag as a SettingToggle, comparing, hashing and printing by that flag only.
 */
package app.settings2;


public final class ToggleCredits extends SettingToggle {

    public final boolean enabled;

    public ToggleCredits(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleCredits)) {
            return false;
        }
        return this.enabled == ((ToggleCredits) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // The hash is 1231 when enabled and 1237 when not, consistent with equals.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleCredits(enabled=" + this.enabled + ")";
    }
}
