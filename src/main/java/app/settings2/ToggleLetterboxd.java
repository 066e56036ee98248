/*
 * Value object extending LayoutRenderer with one boolean flag, compared, hashed and printed by
 * that flag alone.
 */
package app.settings2;


public final class ToggleLetterboxd extends LayoutRenderer {

    public final boolean enabled;

    public ToggleLetterboxd(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleLetterboxd)) {
            return false;
        }
        ToggleLetterboxd toggleLetterboxd = (ToggleLetterboxd) obj;
        return this.enabled == toggleLetterboxd.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Example: new ToggleLetterboxd(true) prints ToggleLetterboxd(enabled=true).
        return "ToggleLetterboxd(enabled=" + this.enabled + ")";
    }
}
