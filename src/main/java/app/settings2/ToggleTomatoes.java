/*
 * LayoutRenderer subclass carrying one boolean flag; instances with equal flags are equal and
 * share a hash.
 */
package app.settings2;


public final class ToggleTomatoes extends LayoutRenderer {

    public final boolean enabled;

    public ToggleTomatoes(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleTomatoes)) {
            return false;
        }
        ToggleTomatoes toggleTomatoes = (ToggleTomatoes) obj;
        return this.enabled == toggleTomatoes.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Example: new ToggleTomatoes(true) prints ToggleTomatoes(enabled=true).
        return "ToggleTomatoes(enabled=" + this.enabled + ")";
    }
}
