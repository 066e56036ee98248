package ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

/**
 * The colors of the selected theme, built from its palette; SysalinTheme provides it under
 * ColorsKey, and the themed getters of ColorTokens and AppColors read it from there. Colors are
 * packed color values, as Compose stores them. The palette gives the accent (primary and
 * secondary), the focus and the background colors; text, surface, error and rating colors are the
 * same in every theme.
 */
public final class ColorScheme {
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long secondaryVariant;
    public final long onSecondary;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long surfaceVariant;
    public final long backgroundElevated;
    public final long backgroundCard;
    public final long textSecondary;
    public final long textTertiary;
    public final long focusRing;
    public final long focusBackground;
    public final long error;
    public final long rating;

    public ColorScheme(ThemeColorPalette palette) {
        this.primary = palette.secondary;
        this.onPrimary = palette.onSecondary;
        this.secondary = palette.secondary;
        this.secondaryVariant = palette.secondaryVariant;
        this.onSecondary = palette.onSecondary;
        this.background = palette.background;
        this.onBackground = ColorKt.Color(0xFFFFFFFFL);
        this.surface = palette.backgroundCard;
        this.surfaceVariant = palette.backgroundElevated;
        this.backgroundElevated = palette.backgroundElevated;
        this.backgroundCard = palette.backgroundCard;
        this.textSecondary = ColorKt.Color(0xFFB3B3B3L);
        this.textTertiary = ColorKt.Color(0xFF808080L);
        this.focusRing = palette.focusRing;
        this.focusBackground = palette.focusBackground;
        this.error = ColorKt.Color(0xFFCF6679L);
        this.rating = ColorKt.Color(0xFFFFD700L);
    }

    /** The scheme SysalinTheme provides to the composition [composer] is composing. */
    public static ColorScheme current(Composer composer) {
        return (ColorScheme) composer.consume(SysalinTheme.ColorsKey);
    }
}
