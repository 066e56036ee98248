/*
 * A player event that selects a subtitle track by int index. Equality and hashCode use only index,
 * so equal indices mean equal events.
 */
package app.player2;

public final class SelectSubtitleTrackEvent extends PlayerEvent {
    public final int index;
    public 
    SelectSubtitleTrackEvent(int index) {
        this.index = index;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true; if (!(other instanceof SelectSubtitleTrackEvent)) return false; SelectSubtitleTrackEvent that = (SelectSubtitleTrackEvent) other; return index == that.index;
}
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
}
    /**
     * Printed as OnSelectSubtitleTrack(index=0) for index 0; index is not range-checked here.
     */
    @Override
    public final String toString() { return "OnSelectSubtitleTrack(index=" + this.index + ")";
}
}
