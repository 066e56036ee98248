package ui.theme;

import app.hash.HashCombiner;

import app.layout.PluralFormatter;

import app.row.RowLayout;

import y1.u_2;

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
     * All nine parameters are long, so swapping two of them still compiles; keep the argument
     * order the same as the field order.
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
     * For palettes without their own on-colors, this form sets both onSecondary and
     * onSecondaryVariant to u_2.d and passes the other seven colors through in the same order.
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
        this(
            secondary,
            secondaryVariant,
            u_2.d,
            u_2.d,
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
        return u_2.d(secondary, that.secondary)
            && u_2.d(secondaryVariant, that.secondaryVariant)
            && u_2.d(onSecondary, that.onSecondary)
            && u_2.d(onSecondaryVariant, that.onSecondaryVariant)
            && u_2.d(focusRing, that.focusRing)
            && u_2.d(focusBackground, that.focusBackground)
            && u_2.d(background, that.background)
            && u_2.d(backgroundElevated, that.backgroundElevated)
            && u_2.d(backgroundCard, that.backgroundCard);
    }

    @Override
    public final int hashCode() {
        int hashSeed = u_2.m;
        // Fields are combined in declaration order, from secondary multiplied by 31 to
        // backgroundCard, which is added last; changing the order changes the hash.
        int result = Long.hashCode(secondary) * 31;
        result = HashCombiner.combine(result, 31, secondaryVariant);
        result = HashCombiner.combine(result, 31, onSecondary);
        result = HashCombiner.combine(result, 31, onSecondaryVariant);
        result = HashCombiner.combine(result, 31, focusRing);
        result = HashCombiner.combine(result, 31, focusBackground);
        result = HashCombiner.combine(result, 31, background);
        result = HashCombiner.combine(result, 31, backgroundElevated);
        return Long.hashCode(backgroundCard) + result;
    }

    @Override
    public final String toString() {
        // The text lists all nine fields in declaration order, for example
        // ThemeColorPalette(secondary=…, …, backgroundCard=…).
        String secondaryText = u_2.j(secondary);
        String secondaryVariantText = u_2.j(secondaryVariant);
        String onSecondaryText = u_2.j(onSecondary);
        String onSecondaryVariantText = u_2.j(onSecondaryVariant);
        String focusRingText = u_2.j(focusRing);
        String focusBackgroundText = u_2.j(focusBackground);
        String backgroundText = u_2.j(background);
        String backgroundElevatedText = u_2.j(backgroundElevated);
        String backgroundCardText = u_2.j(backgroundCard);
        StringBuilder builder = PluralFormatter.start("ThemeColorPalette(secondary=", secondaryText,
            ", secondaryVariant=", secondaryVariantText, ", onSecondary=");
        RowLayout.append(builder, onSecondaryText, ", onSecondaryVariant=", onSecondaryVariantText, ", focusRing=");
        RowLayout.append(builder, focusRingText, ", focusBackground=", focusBackgroundText, ", background=");
        RowLayout.append(builder, backgroundText, ", backgroundElevated=", backgroundElevatedText, ", backgroundCard=");
        return PluralFormatter.finish(builder, backgroundCardText, ")");
    }
}
