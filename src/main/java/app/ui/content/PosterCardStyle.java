package app.ui.content;

import app.layout.PluralFormatter;
import mc.HashCombiner;
import app.density.Dp;
import v1.RowLayout;

// data class: visual style of a poster card
public final class PosterCardStyle {
    public final float cornerRadius;
    public final float focusedBorderWidth;
    public final float focusedScale;
    public final float width;
    public final float height;

    /**
     * Argument order is width, height, cornerRadius, focusedBorderWidth, focusedScale; only the
     * first four are dp values.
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
        // focusedScale uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return Dp.c(this.width, posterCardStyle.width) && Dp.c(this.height, posterCardStyle.height) && Dp.c(this.cornerRadius, posterCardStyle.cornerRadius) && Dp.c(this.focusedBorderWidth, posterCardStyle.focusedBorderWidth) && Float.compare(this.focusedScale, posterCardStyle.focusedScale) == 0;
    }

    public final int hashCode() {
        // Uses the same five fields as equals; keep the two in step when adding a field.
        return Float.hashCode(this.focusedScale) + HashCombiner.hashFloat(this.focusedBorderWidth, HashCombiner.hashFloat(this.cornerRadius, HashCombiner.hashFloat(this.height, Float.hashCode(this.width) * 31, 31), 31), 31);
    }

    public final String toString() {
        String strD = Dp.d(this.width);
        String strD2 = Dp.d(this.height);
        String strD3 = Dp.d(this.cornerRadius);
        String strD4 = Dp.d(this.focusedBorderWidth);
        StringBuilder sbR = PluralFormatter.builderOf("PosterCardStyle(width=", strD, ", height=", strD2, ", cornerRadius=");
        RowLayout.appendAll(sbR, strD3, ", focusedBorderWidth=", strD4, ", focusedScale=");
        return sbR.append(this.focusedScale).append(")").toString();
    }
}
