/*
 * An immutable event carrying one int direction, with value equality so two events holding the
 * same direction compare equal and hash alike.
 */
package app.ui.detail;


public final class AdvanceCommentOverlayEvent extends CommentOverlayEvent {
    public final int direction;

    public AdvanceCommentOverlayEvent(int i) {
        this.direction = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise only another instance of this class
        // with an equal direction matches, and null fails the instanceof test.
        if (this != obj) {
            return (obj instanceof AdvanceCommentOverlayEvent) && this.direction == ((AdvanceCommentOverlayEvent) obj).direction;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.direction);
    }

    @Override
    public final String toString() {
        return "OnAdvanceCommentOverlay(direction=" + this.direction + ")";
    }
}
