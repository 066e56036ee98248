/*
 * Plugin action that carries whether plugins should be on. Equality, hashing and text depend only
 * on that flag, so two instances with the same value compare equal.
 */
package app.plugin;

public final class SetPluginsEnabled implements PluginAction {
    public final boolean enabled;

    public SetPluginsEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPluginsEnabled)) {
            return false;
        }
        return this.enabled == ((SetPluginsEnabled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetPluginsEnabled(enabled=" + this.enabled + ")";
    }
}
