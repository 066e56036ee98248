/*
 * Immutable action with one boolean for focused-poster backdrop expansion; ToggleEventDispatcher
 * variant 16 sends it with the negated current setting.
 */
package app.settings2;

public final class SetFocusedPosterBackdropExpandEnabled extends LayoutRenderer {
    public final boolean enabled;

    public SetFocusedPosterBackdropExpandEnabled(boolean z) {
        this.enabled = z;
    }

    /**
     * Two instances are equal exactly when their flags match; null or any other class gives false
     * through the instanceof test.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetFocusedPosterBackdropExpandEnabled)) {
            return false;
        }
        return this.enabled == ((SetFocusedPosterBackdropExpandEnabled) other).enabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SetFocusedPosterBackdropExpandEnabled(enabled=" + this.enabled + ")";
    }
}
