/*
 * Value object holding one color, fixed to ColorKt.UnspecifiedColor. Equality, hash and text all
 * depend on that color alone.
 */
package app.layout;

import androidx.compose.ui.graphics.ColorKt;
import app.compose.LoweredCalls;

public final class RippleConfiguration {
    public final long color = ColorKt.UnspecifiedColor;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof RippleConfiguration) && this.color == ((RippleConfiguration) obj).color);
    }

    @Override
    public final int hashCode() {
        // Only the color feeds the hash, so equal colors give equal hashes, as equals requires.
        return Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        // rippleAlpha is printed as the literal text null; the class has no field for it.
        return "RippleConfiguration(color=" + ((Object) LoweredCalls.Color_toString(this.color)) + ", rippleAlpha=null)";
    }
}
