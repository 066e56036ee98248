/*
 * A LayoutRenderer carrying one enabled flag, with equality and hash determined by that flag
 * alone.
 */
package app.settings2;


public final class ToggleImdb extends LayoutRenderer {
    public final boolean enabled;

    public ToggleImdb(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleImdb)) {
            return false;
        }
        return this.enabled == ((ToggleImdb) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Equal instances share a hash: 1231 for true, 1237 for false.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleImdb(enabled=" + this.enabled + ")";
    }
}
