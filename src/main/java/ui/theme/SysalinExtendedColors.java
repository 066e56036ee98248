/*
 * Immutable value type for seven color longs. equals, hashCode and toString are written out field
 * by field, so two instances with the same colors compare equal and hash alike. SysalinTheme
 * builds one each time its body runs.
 */
package ui.theme;

import app.compose.LoweredCalls;

/**
 * Extra theme colors provided next to the Material color scheme.
 */
public final class SysalinExtendedColors {

    /**
     * SysalinTheme fills these from the current ColorScheme and provides them under
     * ExtendedColorsKey.
     */
    public final long backgroundElevated;
    public final long backgroundCard;
    public final long textSecondary;
    public final long textTertiary;
    public final long focusRing;
    public final long focusBackground;
    public final long rating;

    /**
     * All seven parameters are longs, so passing them in the wrong order still compiles;
     * SysalinTheme passes them in declaration order.
     */
    public SysalinExtendedColors(
        long backgroundElevated,
        long backgroundCard,
        long textSecondary,
        long textTertiary,
        long focusRing,
        long focusBackground,
        long rating
    ) {
        this.backgroundElevated = backgroundElevated;
        this.backgroundCard = backgroundCard;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.focusRing = focusRing;
        this.focusBackground = focusBackground;
        this.rating = rating;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SysalinExtendedColors)) return false;
        SysalinExtendedColors that = (SysalinExtendedColors) other;
        // Compares the raw longs with ==, so two colors are equal only when their packed values
        // match exactly.
        return backgroundElevated == that.backgroundElevated
            && backgroundCard == that.backgroundCard
            && textSecondary == that.textSecondary
            && textTertiary == that.textTertiary
            && focusRing == that.focusRing
            && focusBackground == that.focusBackground
            && rating == that.rating;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((h1*31 + h2)*31 + ...)*31 + h7, where each h is Long.hashCode, the
        // XOR of the value's high and low halves as an int. For two fields a and b this would give
        // h(a)*31 + h(b). Overflow wraps silently.
        int result = Long.hashCode(backgroundElevated) * 31;
        result = (result + Long.hashCode(backgroundCard)) * 31;
        result = (result + Long.hashCode(textSecondary)) * 31;
        result = (result + Long.hashCode(textTertiary)) * 31;
        result = (result + Long.hashCode(focusRing)) * 31;
        result = (result + Long.hashCode(focusBackground)) * 31;
        return Long.hashCode(rating) + result;
    }

    @Override
    public final String toString() {
        // Each color is rendered through LoweredCalls.Color_toString, and the labels follow field
        // order, as in SysalinExtendedColors(backgroundElevated=..., ..., rating=...).
        String backgroundElevatedText = LoweredCalls.Color_toString(backgroundElevated);
        String backgroundCardText = LoweredCalls.Color_toString(backgroundCard);
        String textSecondaryText = LoweredCalls.Color_toString(textSecondary);
        String textTertiaryText = LoweredCalls.Color_toString(textTertiary);
        String focusRingText = LoweredCalls.Color_toString(focusRing);
        String focusBackgroundText = LoweredCalls.Color_toString(focusBackground);
        String ratingText = LoweredCalls.Color_toString(rating);
        StringBuilder builder = new StringBuilder("SysalinExtendedColors(backgroundElevated=").append(backgroundElevatedText)
            .append(", backgroundCard=").append(backgroundCardText).append(", textSecondary=");
        builder.append(textSecondaryText).append(", textTertiary=").append(textTertiaryText).append(", focusRing=");
        builder.append(focusRingText).append(", focusBackground=").append(focusBackgroundText).append(", rating=");
        return builder.append(ratingText).append(")").toString();
    }
}
