/*
 * A player event carrying a relative seek in milliseconds. Equality and the hash depend only on
 * deltaMs, so two events with the same delta compare equal.
 */
package app.player2;

public final class SeekByEvent extends PlayerEvent {
    public final long deltaMs;
    public 
    SeekByEvent(long deltaMs) {
        this.deltaMs = deltaMs;
    }
    
    public final long getDeltaMs() {
        return deltaMs;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true; if (!(other instanceof SeekByEvent)) return false; SeekByEvent that = (SeekByEvent) other; return deltaMs == that.deltaMs;
}
    @Override
    public final int hashCode() {
        return Long.hashCode(this.deltaMs);
}
    /**
     * toString prints the label OnSeekBy rather than the class name, e.g.
     * OnSeekBy(deltaMs=-10000).
     */
    @Override
    public final String toString() { return "OnSeekBy(deltaMs=" + this.deltaMs + ")";
}
}
