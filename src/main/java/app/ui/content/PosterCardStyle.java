/*
 * Immutable value holding a poster card's width, height, corner radius, focused border width and
 * focused scale, with value-based equals, hashCode and toString.
 */
package app.ui.content;

import app.compose.LoweredCalls;

// data class: visual style of a poster card
public final class PosterCardStyle {
    public final float cornerRadius;
    public final float focusedBorderWidth;
    public final float focusedScale;
    public final float width;
    public final float height;

    /**
     * Parameters come in the order width, height, cornerRadius, focusedBorderWidth, focusedScale,
     * unlike the field declarations.
     */
    public PosterCardStyle(float f, float f2, float f3, float f4, float f5) {
        this.width = f;
        this.height = f2;
        this.cornerRadius = f3;
        this.focusedBorderWidth = f4;
        this.focusedScale = f5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterCardStyle)) {
            return false;
        }
        PosterCardStyle posterCardStyle = (PosterCardStyle) obj;
        // The four dimensions are compared through the equals of LoweredCalls.Dp_box, and the
        // scale with Float.compare, which treats NaN as equal to NaN and 0.0f as different from
        // -0.0f.
        return LoweredCalls.Dp_box(this.width).equals(LoweredCalls.Dp_box(posterCardStyle.width)) && LoweredCalls.Dp_box(this.height).equals(LoweredCalls.Dp_box(posterCardStyle.height)) && LoweredCalls.Dp_box(this.cornerRadius).equals(LoweredCalls.Dp_box(posterCardStyle.cornerRadius)) && LoweredCalls.Dp_box(this.focusedBorderWidth).equals(LoweredCalls.Dp_box(posterCardStyle.focusedBorderWidth)) && Float.compare(this.focusedScale, posterCardStyle.focusedScale) == 0;
    }

    public final int hashCode() {
        // Folds the fields in the order width, height, cornerRadius, focusedBorderWidth,
        // focusedScale, multiplying the running value by 31 before each add; int overflow wraps
        // silently.
        return Float.hashCode(this.focusedScale) + (Float.hashCode(this.focusedBorderWidth) + (Float.hashCode(this.cornerRadius) + (Float.hashCode(this.height) + Float.hashCode(this.width) * 31) * 31) * 31) * 31;
    }

    public final String toString() {
        // Dimensions are formatted with LoweredCalls.Dp_toString and the scale with default float
        // formatting.
        String strD = LoweredCalls.Dp_toString(this.width);
        String strD2 = LoweredCalls.Dp_toString(this.height);
        String strD3 = LoweredCalls.Dp_toString(this.cornerRadius);
        String strD4 = LoweredCalls.Dp_toString(this.focusedBorderWidth);
        StringBuilder sbR = new StringBuilder("PosterCardStyle(width=").append(strD).append(", height=").append(strD2).append(", cornerRadius=");
        sbR.append(strD3).append(", focusedBorderWidth=").append(strD4).append(", focusedScale=");
        return sbR.append(this.focusedScale).append(")").toString();
    }
}
