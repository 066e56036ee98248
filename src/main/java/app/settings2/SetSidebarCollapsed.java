/*
 * Carries a single collapsed flag as a LayoutRenderer value whose equality, hashing and text
 * depend on that flag alone.
 */
package app.settings2;


public final class SetSidebarCollapsed extends LayoutRenderer {
    public final boolean collapsed;

    public SetSidebarCollapsed(boolean z) {
        this.collapsed = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSidebarCollapsed)) {
            return false;
        }
        return this.collapsed == ((SetSidebarCollapsed) obj).collapsed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal instances hash alike.
        return Boolean.hashCode(this.collapsed);
    }

    @Override
    public final String toString() {
        return "SetSidebarCollapsed(collapsed=" + this.collapsed + ")";
    }
}
