/*
 * Value object extending LayoutRenderer that wraps one boolean, compared, hashed and printed by
 * that flag alone.
 */
package app.settings2;


public final class ToggleTmdb extends LayoutRenderer {

    public final boolean enabled;

    public ToggleTmdb(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleTmdb)) {
            return false;
        }
        ToggleTmdb toggleTmdb = (ToggleTmdb) obj;
        return this.enabled == toggleTmdb.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Example: new ToggleTmdb(false) prints ToggleTmdb(enabled=false).
        return "ToggleTmdb(enabled=" + this.enabled + ")";
    }
}
