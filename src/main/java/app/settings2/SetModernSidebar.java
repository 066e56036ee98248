/*
 * LayoutRenderer subtype wrapping one boolean; two instances are equal and hash alike exactly when
 * their enabled flags match, and toString prints the flag under SetModernSidebarEnabled.
 */
package app.settings2;


public final class SetModernSidebar extends LayoutRenderer {
    public final boolean enabled;

    public SetModernSidebar(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This test also returns false for null.
        if (!(obj instanceof SetModernSidebar)) {
            return false;
        }
        return this.enabled == ((SetModernSidebar) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetModernSidebarEnabled(enabled=" + this.enabled + ")";
    }
}
