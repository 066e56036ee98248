/*
 * LayoutRenderer subtype holding one final boolean and compared by value: the same flag means
 * equal and gives the same Boolean.hashCode. toString uses HashCombiner.concat with the label
 * SetModernHeroFullScreenBackdropEnabled.
 */
package app.settings2;

import app.common.HashCombiner;

public final class SetModernHeroFullScreenBackdrop extends LayoutRenderer {
    public final boolean enabled;

    public SetModernHeroFullScreenBackdrop(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null, and other subtypes even with a matching flag, are never equal to this one.
        if (!(obj instanceof SetModernHeroFullScreenBackdrop)) {
            return false;
        }
        return this.enabled == ((SetModernHeroFullScreenBackdrop) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("SetModernHeroFullScreenBackdropEnabled(enabled=", ")", this.enabled);
    }
}
