/*
 * Exposes colors two ways. Static longs built with Compose's Color at class load never change with
 * the theme. Getters that take a Composer consume SysalinTheme.ColorsKey and return a field of the
 * ColorScheme in effect at that point of the composition, so they work only during composition.
 * Several names reach the same value, and the fixed and themed variants of one name can differ.
 */
package ui.theme;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Fixed colors, plus accessors that read colors of the current theme's color scheme.
 */
public abstract class ColorTokens {

    /**
     * These three are set by their own initializers, before the static block runs.
     */
    public static final long backgroundElevated   = ColorKt.Color(0xFF1E1E1EL);
    public static final long backgroundCard       = ColorKt.Color(0xFF2D2D2DL);
    public static final long textSecondary        = ColorKt.Color(0xFF9E9E9EL);
    /**
     * Assigned in the static block. Java runs static initializers in source order, so textPrimary
     * and its aliases further down are still unset while that block runs and must not be read in
     * it.
     */
    public static final long textTertiary;
    public static final long focusRing;
    public static final long focusBackground;
    public static final long rating;
    public static final long secondary;
    public static final long onSecondary;
    public static final long background;
    public static final long onBackground;

    static {
        ColorKt.Color(0xFFFFFFFFL);
        textTertiary = ColorKt.Color(0xFF6F6F6FL);
        focusRing = ColorKt.Color(0xFFFFFFFFL);
        focusBackground = ColorKt.Color(0xFFB3B3B3L);
        rating = ColorKt.Color(0xFFFFD700L);
        secondary = ColorKt.Color(0xFF4D4D4DL);
        ColorKt.Color(0xFF808080L);
        onSecondary = ColorKt.Color(0xFFFFFFFFL);
        background = ColorKt.Color(0xFF4CAF50L);
        onBackground = ColorKt.Color(0xFFFFFFFFL);
    }

    /**
     * Reads the ColorScheme stored under SysalinTheme.ColorsKey, the key that SysalinTheme provides
     * its scheme under, so the result follows the selected theme.
     */
    public static long getBackground(Composer composer) {
        return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).background;
    }

    public static long getBackgroundCard(Composer composer) {
        // Returns the scheme's backgroundCard, the same value cardBackground returns.
        return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).backgroundCard;
    }

    public static long getBackgroundElevated(Composer composer) {
        return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).backgroundElevated;
    }

    public static long getFocusBackground(Composer composer) {
        return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).focusBackground;
    }

    public static long getFocusRing(Composer composer) {
        return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).focusRing;
    }

    public static long getOnSecondary(Composer composer) {
        return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).onSecondary;
    }

    /**
     * The getDefault methods return the fixed constants and need no composer, so they also work
     * outside SysalinTheme.
     */
    public static long getDefaultTextSecondary() {
        // Returns the constant textSecondary whatever theme is provided;
        // getTextSecondary(composer) gives the themed one.
        return textSecondary;
    }

    public static long getSecondary(Composer composer) {
        return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).secondary;
    }

    public static long getSecondaryVariant(Composer composer) {
        // secondaryVariant exists only in ColorScheme; this class has no fixed counterpart.
        return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).secondaryVariant;
    }

    public static long getDefaultFocusRing() {
        return focusRing;
    }

    public static long getDefaultFocusBackground() {
        return focusBackground;
    }

    public static long getDefaultRating() {
        return rating;
    }

    /** Fixed text and accent colors for Java code; the accent is the default (white) theme's. */
    public static final long textPrimary = ColorKt.Color(0xFFFFFFFFL), textColor = textPrimary, primaryText = textPrimary, accent = textPrimary, primary = textPrimary, secondaryText = ColorKt.Color(0xFFB3B3B3L);

    /**
     * Returns the fixed background, not the scheme's, so it differs from getBackground(composer)
     * under any theme whose background is another color.
     */
    public static long getBackground() { return background; }

    public static long getOnBackground() { return onBackground; }

    /**
     * Same constant as getDefaultRating.
     */
    public static long getRating() { return rating; }

    public static long getTextSecondary(Composer composer) { return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).textSecondary; }

    public static long getTextTertiary(Composer composer) { return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).textTertiary; }

    public static long surface(Composer composer) { return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).surface; }

    public static long cardBackground(Composer composer) { return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).backgroundCard; }

    /**
     * Reads surface, the same field as surface(composer).
     */
    public static long buttonContainer(Composer composer) { return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).surface; }

    public static long buttonFocused(Composer composer) { return ((ColorScheme) composer.consume(SysalinTheme.ColorsKey)).focusBackground; }

    /**
     * Takes a Composer but ignores it and returns the fixed textPrimary, so button text does not
     * follow the theme.
     */
    public static long buttonContent(Composer composer) { return textPrimary; }
}
