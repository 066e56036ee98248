/*
 * Immutable value that pairs keyboard visibility with its bottom extent in pixels; two values are
 * equal only when both fields match.
 */
package app.ui;

public final class KeyboardVisibilityState {
    public final boolean isVisible;
    public final int bottomPx;

    public KeyboardVisibilityState(boolean isVisible, int bottomPx) {
        this.isVisible = isVisible;
        this.bottomPx = bottomPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardVisibilityState)) {
            return false;
        }
        KeyboardVisibilityState keyboardVisibilityState = (KeyboardVisibilityState) other;
        return this.isVisible == keyboardVisibilityState.isVisible && this.bottomPx == keyboardVisibilityState.bottomPx;
    }

    @Override
    public final int hashCode() {
        // Example: (true, 300) hashes to 300 + 31 × 1231 = 38461, because Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        return Integer.hashCode(this.bottomPx) + (Boolean.hashCode(this.isVisible) * 31);
    }

    @Override
    public final String toString() {
        return "KeyboardVisibilityState(isVisible=" + this.isVisible + ", bottomPx=" + this.bottomPx + ")";
    }
}
