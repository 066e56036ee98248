/*
 * Event carrying one season number, used as a CommentOverlayEvent. Two instances are equal exactly
 * when their season values match. hashCode and toString are based on that field alone.
 */
package app.ui.detail;


public final class MarkSeasonUnwatchedEvent extends CommentOverlayEvent {
    public final int season;

    public MarkSeasonUnwatchedEvent(int i) {
        this.season = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null and MarkSeasonWatchedEvent, so the watched and unwatched
        // events for the same season never compare equal.
        if (!(other instanceof MarkSeasonUnwatchedEvent)) {
            return false;
        }
        MarkSeasonUnwatchedEvent markSeasonUnwatchedEvent = (MarkSeasonUnwatchedEvent) other;
        return this.season == markSeasonUnwatchedEvent.season;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.season);
    }

    @Override
    public final String toString() {
        // For season 2 this prints OnMarkSeasonUnwatched(season=2).
        return "OnMarkSeasonUnwatched(season=" + this.season + ")";
    }
}
