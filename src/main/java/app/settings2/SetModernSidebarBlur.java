/*
 * LayoutRenderer subtype holding one final enabled flag, with value equality and Boolean.hashCode
 * over that flag. toString builds its text with HashCombiner.concat, labelled
 * SetModernSidebarBlurEnabled.
 */
package app.settings2;

import app.common.HashCombiner;

public final class SetModernSidebarBlur extends LayoutRenderer {
    public final boolean enabled;

    public SetModernSidebarBlur(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other LayoutRenderer subtypes fail this test regardless of their flags.
        if (!(obj instanceof SetModernSidebarBlur)) {
            return false;
        }
        return this.enabled == ((SetModernSidebarBlur) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("SetModernSidebarBlurEnabled(enabled=", ")", this.enabled);
    }
}
