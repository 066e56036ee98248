/*
 * Final LayoutRenderer subtype carrying one boolean and compared by value: instances with the same
 * enabled flag are equal, hashCode is Boolean.hashCode of that flag, and toString shows it.
 */
package app.settings2;


public final class SetHideUnreleasedContent extends LayoutRenderer {
    public final boolean enabled;

    public SetHideUnreleasedContent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null and other LayoutRenderer subtypes that hold the
        // same flag.
        if (!(obj instanceof SetHideUnreleasedContent)) {
            return false;
        }
        return this.enabled == ((SetHideUnreleasedContent) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetHideUnreleasedContent(enabled=" + this.enabled + ")";
    }
}
