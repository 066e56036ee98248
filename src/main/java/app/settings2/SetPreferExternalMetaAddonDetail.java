/*
 * LayoutRenderer subclass carrying one enabled flag, with equality, hashing and text based only on
 * that flag.
 */
package app.settings2;

public final class SetPreferExternalMetaAddonDetail extends LayoutRenderer {
    public final boolean enabled;

    public SetPreferExternalMetaAddonDetail(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPreferExternalMetaAddonDetail)) {
            return false;
        }
        return this.enabled == ((SetPreferExternalMetaAddonDetail) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal instances hash alike.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetPreferExternalMetaAddonDetail(enabled=" + this.enabled + ")";
    }
}
