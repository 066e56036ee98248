/*
 * Value object under SettingToggle that carries one boolean flag. Equality and hash depend only on
 * that flag, and toString prints it by plain concatenation.
 */
package app.settings2;


public final class ToggleEnrichContinueWatching extends SettingToggle {

    public final boolean enabled;

    public ToggleEnrichContinueWatching(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEnrichContinueWatching)) {
            return false;
        }
        ToggleEnrichContinueWatching toggleEnrichContinueWatching = (ToggleEnrichContinueWatching) obj;
        return this.enabled == toggleEnrichContinueWatching.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Example: new ToggleEnrichContinueWatching(false) prints
        // ToggleEnrichContinueWatching(enabled=false).
        return "ToggleEnrichContinueWatching(enabled=" + this.enabled + ")";
    }
}
