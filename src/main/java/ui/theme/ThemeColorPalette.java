/*
 * Immutable holder of nine color longs that describe one theme, with value equality, a matching
 * hashCode and a readable toString. A seven-argument constructor takes both on-colors from
 * LoweredCalls.Color_White() and delegates to the full constructor, so callers that accept those
 * defaults pass only the other seven.
 */
package ui.theme;

import app.compose.LoweredCalls;

/**
 * The set of colors that makes up one selectable app theme.
 */
public final class ThemeColorPalette {

    /**
     * One palette per theme: SettingsEvent.paletteFor picks it and SysalinTheme builds the
     * ColorScheme from it.
     */
    public final long secondary;
    public final long secondaryVariant;
    public final long onSecondary;
    public final long onSecondaryVariant;
    public final long focusRing;
    public final long focusBackground;
    public final long background;
    public final long backgroundElevated;
    public final long backgroundCard;

    /**
     * All parameters are longs that bind by position, so calls must follow the field order:
     * secondary, secondaryVariant, onSecondary, onSecondaryVariant, focusRing, focusBackground,
     * background, backgroundElevated, backgroundCard.
     */
    public ThemeColorPalette(
        long secondary,
        long secondaryVariant,
        long onSecondary,
        long onSecondaryVariant,
        long focusRing,
        long focusBackground,
        long background,
        long backgroundElevated,
        long backgroundCard
    ) {
        this.secondary = secondary;
        this.secondaryVariant = secondaryVariant;
        this.onSecondary = onSecondary;
        this.onSecondaryVariant = onSecondaryVariant;
        this.focusRing = focusRing;
        this.focusBackground = focusBackground;
        this.background = background;
        this.backgroundElevated = backgroundElevated;
        this.backgroundCard = backgroundCard;
    }

    /**
     * Shorter form for palettes that supply no on-colors of their own.
     */
    public ThemeColorPalette(
        long secondary,
        long secondaryVariant,
        long focusRing,
        long focusBackground,
        long background,
        long backgroundElevated,
        long backgroundCard
    ) {
        // Inserts Color_White() as the third and fourth arguments, onSecondary and
        // onSecondaryVariant; the other seven keep their order.
        this(
            secondary,
            secondaryVariant,
            LoweredCalls.Color_White(),
            LoweredCalls.Color_White(),
            focusRing,
            focusBackground,
            background,
            backgroundElevated,
            backgroundCard
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThemeColorPalette)) return false;
        ThemeColorPalette that = (ThemeColorPalette) other;
        // All nine fields must match exactly, so palettes that differ only in an on-color are not
        // equal.
        return secondary == that.secondary
            && secondaryVariant == that.secondaryVariant
            && onSecondary == that.onSecondary
            && onSecondaryVariant == that.onSecondaryVariant
            && focusRing == that.focusRing
            && focusBackground == that.focusBackground
            && background == that.background
            && backgroundElevated == that.backgroundElevated
            && backgroundCard == that.backgroundCard;
    }

    @Override
    public final int hashCode() {
        // Same fold as SysalinExtendedColors.hashCode, here over nine fields. Each step adds the
        // next Long.hashCode and multiplies by 31, and the last field is added without the
        // multiply, so equal palettes give equal hashes.
        int result = Long.hashCode(secondary) * 31;
        result = (result + Long.hashCode(secondaryVariant)) * 31;
        result = (result + Long.hashCode(onSecondary)) * 31;
        result = (result + Long.hashCode(onSecondaryVariant)) * 31;
        result = (result + Long.hashCode(focusRing)) * 31;
        result = (result + Long.hashCode(focusBackground)) * 31;
        result = (result + Long.hashCode(background)) * 31;
        result = (result + Long.hashCode(backgroundElevated)) * 31;
        return Long.hashCode(backgroundCard) + result;
    }

    @Override
    public final String toString() {
        // Formats each field with LoweredCalls.Color_toString, then joins them under their names,
        // in field order, inside ThemeColorPalette(...).
        String secondaryText = LoweredCalls.Color_toString(secondary);
        String secondaryVariantText = LoweredCalls.Color_toString(secondaryVariant);
        String onSecondaryText = LoweredCalls.Color_toString(onSecondary);
        String onSecondaryVariantText = LoweredCalls.Color_toString(onSecondaryVariant);
        String focusRingText = LoweredCalls.Color_toString(focusRing);
        String focusBackgroundText = LoweredCalls.Color_toString(focusBackground);
        String backgroundText = LoweredCalls.Color_toString(background);
        String backgroundElevatedText = LoweredCalls.Color_toString(backgroundElevated);
        String backgroundCardText = LoweredCalls.Color_toString(backgroundCard);
        StringBuilder builder = new StringBuilder("ThemeColorPalette(secondary=").append(secondaryText)
            .append(", secondaryVariant=").append(secondaryVariantText).append(", onSecondary=");
        builder.append(onSecondaryText).append(", onSecondaryVariant=").append(onSecondaryVariantText).append(", focusRing=");
        builder.append(focusRingText).append(", focusBackground=").append(focusBackgroundText).append(", background=");
        builder.append(backgroundText).append(", backgroundElevated=").append(backgroundElevatedText).append(", backgroundCard=");
        return builder.append(backgroundCardText).append(")").toString();
    }
}
