/*
 * A player event that selects an audio track by int index. Equality and hashCode use only index,
 * so equal indices mean equal events.
 */
package app.player2;

public final class SelectAudioTrackEvent extends PlayerEvent {
    public final int index;
    public 
    SelectAudioTrackEvent(int index) {
        this.index = index;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true; if (!(other instanceof SelectAudioTrackEvent)) return false; SelectAudioTrackEvent that = (SelectAudioTrackEvent) other; return index == that.index;
}
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
}
    /**
     * Printed as OnSelectAudioTrack(index=2) for index 2; index is not range-checked here.
     */
    @Override
    public final String toString() { return "OnSelectAudioTrack(index=" + this.index + ")";
}
}
