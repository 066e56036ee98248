/*
 * LayoutRenderer subclass holding one boolean; two instances are equal exactly when their flags
 * match.
 */
package app.settings2;


public final class ToggleMetacritic extends LayoutRenderer {

    public final boolean enabled;

    public ToggleMetacritic(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleMetacritic)) {
            return false;
        }
        ToggleMetacritic toggleMetacritic = (ToggleMetacritic) obj;
        return this.enabled == toggleMetacritic.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Example: new ToggleMetacritic(false) prints ToggleMetacritic(enabled=false).
        return "ToggleMetacritic(enabled=" + this.enabled + ")";
    }
}
