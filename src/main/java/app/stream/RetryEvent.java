/*
 * A stateless StreamEvent that asks for a retry. All instances are equal, hash to one constant and
 * print as OnRetry, and INSTANCE passes 19 to StreamEvent.
 */
package app.stream;

import app.ui.stream.StreamEvent;

public final class RetryEvent extends StreamEvent {
    public static final RetryEvent INSTANCE = new RetryEvent(19);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof RetryEvent;
    }

    @Override
    public final int hashCode() {
        return -1277634698;
    }

    @Override
    public final String toString() {
        return "OnRetry";
    }

    public RetryEvent(int arg) {
        super(arg);
    }
}
