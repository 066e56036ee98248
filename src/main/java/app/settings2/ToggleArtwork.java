/*
 * SettingToggle subclass carrying one enabled flag, with equality, hashing and text based only on
 * that flag.
 */
package app.settings2;

public final class ToggleArtwork extends SettingToggle {
    public final boolean enabled;

    public ToggleArtwork(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Another SettingToggle subclass never matches, even with the same flag value.
        if (!(obj instanceof ToggleArtwork)) {
            return false;
        }
        return this.enabled == ((ToggleArtwork) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleArtwork(enabled=" + this.enabled + ")";
    }
}
