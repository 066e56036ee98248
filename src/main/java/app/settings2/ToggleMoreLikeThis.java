/*
 * SettingToggle value with a single boolean flag, compared and hashed by that flag.
 */
package app.settings2;


public final class ToggleMoreLikeThis extends SettingToggle {

    public final boolean enabled;

    public ToggleMoreLikeThis(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleMoreLikeThis)) {
            return false;
        }
        ToggleMoreLikeThis toggleMoreLikeThis = (ToggleMoreLikeThis) obj;
        return this.enabled == toggleMoreLikeThis.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Example: new ToggleMoreLikeThis(false) prints ToggleMoreLikeThis(enabled=false).
        return "ToggleMoreLikeThis(enabled=" + this.enabled + ")";
    }
}
