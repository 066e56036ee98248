/*
 * SettingToggle value holding a single boolean. Instances with the same flag are equal and hash
 * alike.
 */
package app.settings2;


public final class ToggleEpisodes extends SettingToggle {

    public final boolean enabled;

    public ToggleEpisodes(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEpisodes)) {
            return false;
        }
        ToggleEpisodes toggleEpisodes = (ToggleEpisodes) obj;
        return this.enabled == toggleEpisodes.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Example: new ToggleEpisodes(true) prints ToggleEpisodes(enabled=true).
        return "ToggleEpisodes(enabled=" + this.enabled + ")";
    }
}
