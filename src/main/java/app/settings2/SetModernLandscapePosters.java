/*
 * LayoutRenderer subtype wrapping a single enabled flag. Equality and hashCode depend only on that
 * flag, and toString goes through HashCombiner.concat under the label
 * SetModernLandscapePostersEnabled.
 */
package app.settings2;

import app.common.HashCombiner;

public final class SetModernLandscapePosters extends LayoutRenderer {
    public final boolean enabled;

    public SetModernLandscapePosters(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A different subtype carrying the same flag still compares unequal, and so does null.
        if (!(obj instanceof SetModernLandscapePosters)) {
            return false;
        }
        return this.enabled == ((SetModernLandscapePosters) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("SetModernLandscapePostersEnabled(enabled=", ")", this.enabled);
    }
}
