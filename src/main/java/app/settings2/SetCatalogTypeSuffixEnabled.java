/*
 * Value object extending LayoutRenderer that wraps one boolean, compared by that flag alone and
 * printed through HashCombiner.concat.
 */
package app.settings2;

import app.text.HashCombiner;

public final class SetCatalogTypeSuffixEnabled extends LayoutRenderer {

    public final boolean enabled;

    public SetCatalogTypeSuffixEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A subclass check is not needed because the class is final; any other type, or null,
        // returns false.
        if (!(obj instanceof SetCatalogTypeSuffixEnabled)) {
            return false;
        }
        SetCatalogTypeSuffixEnabled setCatalogTypeSuffixEnabled = (SetCatalogTypeSuffixEnabled) obj;
        return this.enabled == setCatalogTypeSuffixEnabled.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return HashCombiner.concat("SetCatalogTypeSuffixEnabled(enabled=", ")", this.enabled);
    }
}
