/*
 * Immutable toggle action with one boolean for productions, built by FlagToggleDispatcher variant
 * 9; it extends SettingToggle.
 */
package app.settings2;

public final class ToggleProductions extends SettingToggle {
    public final boolean enabled;

    public ToggleProductions(boolean z) {
        this.enabled = z;
    }

    /**
     * Equality depends only on the flag, so repeated sends of the same value are equal objects.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleProductions)) {
            return false;
        }
        return this.enabled == ((ToggleProductions) other).enabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ToggleProductions(enabled=" + this.enabled + ")";
    }
}
