/*
 * Immutable pair of a flag and a seconds count with value equality.
 */
package app.settings3;

// Value holder for trailer settings: enabled flag and delay in seconds.
public final class TrailerSettings2 {
    public final boolean enabled;
    public final int delaySeconds;

    public TrailerSettings2(boolean enabled, int delaySeconds) {
        this.enabled = enabled;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final boolean equals(Object other) {
        // Null or any other type yields false.
        TrailerSettings2 ts = (other instanceof TrailerSettings2) ? (TrailerSettings2) other : null;
        if (ts == null) return false;
        if (enabled != ts.enabled) return false;
        return delaySeconds == ts.delaySeconds;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as flag hash times 31 plus delay hash, so equal objects hash
        // equally.
        int result = Boolean.hashCode(enabled);
        return result * 31 + Integer.hashCode(delaySeconds);
    }

    @Override
    public final String toString() {
        // Output looks like TrailerSettings(enabled=true, delaySeconds=5).
        return "TrailerSettings(enabled=" + enabled + ", delaySeconds=" + delaySeconds + ")";
    }
}
