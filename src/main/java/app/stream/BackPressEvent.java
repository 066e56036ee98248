/*
 * A stateless StreamEvent for a back press. Equality depends only on the type, the hash code is a
 * fixed constant, and the shared INSTANCE passes 19 to the StreamEvent constructor.
 */
package app.stream;

import app.ui.stream.StreamEvent;

public final class BackPressEvent extends StreamEvent {
    public static final BackPressEvent INSTANCE = new BackPressEvent(19);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BackPressEvent;
    }

    @Override
    public final int hashCode() {
        return 1862288746;
    }

    @Override
    public final String toString() {
        return "OnBackPress";
    }

    public BackPressEvent(int arg) {
        super(arg);
    }
}
