/*
 * Value object extending LayoutRenderer with a single boolean flag; equality, hash and text form
 * all depend only on that flag.
 */
package app.settings2;

import app.text.HashCombiner;

public final class SetBlurUnwatchedEpisodes extends LayoutRenderer {

    public final boolean enabled;

    public SetBlurUnwatchedEpisodes(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBlurUnwatchedEpisodes)) {
            return false;
        }
        SetBlurUnwatchedEpisodes setBlurUnwatchedEpisodes = (SetBlurUnwatchedEpisodes) obj;
        return this.enabled == setBlurUnwatchedEpisodes.enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // The text is built by HashCombiner.concat from the fixed prefix, the closing parenthesis
        // and the flag.
        return HashCombiner.concat("SetBlurUnwatchedEpisodes(enabled=", ")", this.enabled);
    }
}
