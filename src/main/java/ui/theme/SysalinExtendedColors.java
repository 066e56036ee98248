package ui.theme;

import app.hash.HashCombiner;

import app.layout.PluralFormatter;

import app.row.RowLayout;

import y1.u_2;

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
     * All seven parameters are long, so swapping two of them still compiles; keep the argument
     * order the same as the field order.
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
        return u_2.d(backgroundElevated, that.backgroundElevated)
            && u_2.d(backgroundCard, that.backgroundCard)
            && u_2.d(textSecondary, that.textSecondary)
            && u_2.d(textTertiary, that.textTertiary)
            && u_2.d(focusRing, that.focusRing)
            && u_2.d(focusBackground, that.focusBackground)
            && u_2.d(rating, that.rating);
    }

    @Override
    public final int hashCode() {
        int hashSeed = u_2.m;
        // Fields are combined in declaration order, from backgroundElevated multiplied by 31 to
        // rating, which is added last; changing the order changes the hash.
        int result = Long.hashCode(backgroundElevated) * 31;
        result = HashCombiner.combine(result, 31, backgroundCard);
        result = HashCombiner.combine(result, 31, textSecondary);
        result = HashCombiner.combine(result, 31, textTertiary);
        result = HashCombiner.combine(result, 31, focusRing);
        result = HashCombiner.combine(result, 31, focusBackground);
        return Long.hashCode(rating) + result;
    }

    @Override
    public final String toString() {
        // Every color is formatted by u_2.j before building the text; the labels in the text must
        // match the field names.
        String backgroundElevatedText = u_2.j(backgroundElevated);
        String backgroundCardText = u_2.j(backgroundCard);
        String textSecondaryText = u_2.j(textSecondary);
        String textTertiaryText = u_2.j(textTertiary);
        String focusRingText = u_2.j(focusRing);
        String focusBackgroundText = u_2.j(focusBackground);
        String ratingText = u_2.j(rating);
        StringBuilder builder = PluralFormatter.start("SysalinExtendedColors(backgroundElevated=", backgroundElevatedText,
            ", backgroundCard=", backgroundCardText, ", textSecondary=");
        RowLayout.append(builder, textSecondaryText, ", textTertiary=", textTertiaryText, ", focusRing=");
        RowLayout.append(builder, focusRingText, ", focusBackground=", focusBackgroundText, ", rating=");
        return PluralFormatter.finish(builder, ratingText, ")");
    }
}
