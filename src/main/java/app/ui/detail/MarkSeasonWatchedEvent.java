/*
 * Event carrying one season number, used as a CommentOverlayEvent. Equality, hashing and text form
 * all come from the single season field, so two instances with the same season are interchangeable
 * as map keys.
 */
package app.ui.detail;


public final class MarkSeasonWatchedEvent extends CommentOverlayEvent {
    public final int season;

    public MarkSeasonWatchedEvent(int i) {
        this.season = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // null and every other event type fail this check, MarkSeasonUnwatchedEvent included.
        if (!(other instanceof MarkSeasonWatchedEvent)) {
            return false;
        }
        MarkSeasonWatchedEvent markSeasonWatchedEvent = (MarkSeasonWatchedEvent) other;
        return this.season == markSeasonWatchedEvent.season;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.season);
    }

    @Override
    public final String toString() {
        // For season 3 this prints OnMarkSeasonWatched(season=3).
        return "OnMarkSeasonWatched(season=" + this.season + ")";
    }
}
