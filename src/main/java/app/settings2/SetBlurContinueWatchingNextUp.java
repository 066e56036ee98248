/*
 * Value object, extending LayoutRenderer, that carries one boolean flag. Two instances are equal
 * exactly when their flags match, and the hash and the text form come from that flag alone.
 */
package app.settings2;

import app.text.HashCombiner;

public final class SetBlurContinueWatchingNextUp extends LayoutRenderer {

    public final boolean enabled;

    public SetBlurContinueWatchingNextUp(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without reaching the cast.
        if (!(obj instanceof SetBlurContinueWatchingNextUp)) {
            return false;
        }
        SetBlurContinueWatchingNextUp setBlurContinueWatchingNextUp = (SetBlurContinueWatchingNextUp) obj;
        return this.enabled == setBlurContinueWatchingNextUp.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return HashCombiner.concat("SetBlurContinueWatchingNextUp(enabled=", ")", this.enabled);
    }
}
