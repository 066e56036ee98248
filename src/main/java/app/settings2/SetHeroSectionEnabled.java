/*
 * Immutable message carrying one enabled flag, with equality on that flag, a hash equal to
 * Boolean.hashCode of it, and a readable toString.
 */
package app.settings2;


public final class SetHeroSectionEnabled extends LayoutRenderer {
    public final boolean enabled;

    public SetHeroSectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetHeroSectionEnabled) && this.enabled == ((SetHeroSectionEnabled) obj).enabled;
    }

    public final int hashCode() {
        return this.enabled ? 1231 : 1237;
    }

    public final String toString() {
        return "SetHeroSectionEnabled(enabled=" + this.enabled + ")";
    }
}
