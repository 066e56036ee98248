/*
 * Value object extending LayoutRenderer that wraps one boolean. Instances with the same flag are
 * equal and hash the same, whatever their identity.
 */
package app.settings2;

import app.text.HashCombiner;

public final class SetCatalogAddonNameEnabled extends LayoutRenderer {

    public final boolean enabled;

    public SetCatalogAddonNameEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCatalogAddonNameEnabled)) {
            return false;
        }
        SetCatalogAddonNameEnabled setCatalogAddonNameEnabled = (SetCatalogAddonNameEnabled) obj;
        return this.enabled == setCatalogAddonNameEnabled.enabled;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal instances always share
        // a hash.
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return HashCombiner.concat("SetCatalogAddonNameEnabled(enabled=", ")", this.enabled);
    }
}
