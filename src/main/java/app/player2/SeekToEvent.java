/*
 * A player event asking for an absolute seek to position. Two events with the same position are
 * equal and hash alike through Long.hashCode.
 */
package app.player2;

public final class SeekToEvent extends PlayerEvent {
    public final long position;
    public 
    SeekToEvent(long position) {
        this.position = position;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true; if (!(other instanceof SeekToEvent)) return false; SeekToEvent that = (SeekToEvent) other; return position == that.position;
}
    @Override
    public final int hashCode() {
        return Long.hashCode(this.position);
}
    /**
     * toString uses the label OnSeekTo, e.g. OnSeekTo(position=5000).
     */
    @Override
    public final String toString() { return "OnSeekTo(position=" + this.position + ")";
}
}
