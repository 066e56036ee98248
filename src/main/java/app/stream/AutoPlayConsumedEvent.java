/*
 * A stateless StreamEvent that is sent once auto-play handling has run. Any two instances compare
 * equal, they share one constant hash code, and they print as OnAutoPlayConsumed.
 */
package app.stream;

import app.ui.stream.StreamEvent;

public final class AutoPlayConsumedEvent extends StreamEvent {
    public static final AutoPlayConsumedEvent INSTANCE = new AutoPlayConsumedEvent(19);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof AutoPlayConsumedEvent;
    }

    @Override
    public final int hashCode() {
        return -1516109571;
    }

    @Override
    public final String toString() {
        return "OnAutoPlayConsumed";
    }

    public AutoPlayConsumedEvent(int arg) {
        super(arg);
    }
}
