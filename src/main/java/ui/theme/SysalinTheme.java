package ui.theme;

import com.sysalin.tv.domain.model.AppFont;
import com.sysalin.tv.domain.model.AppTheme;

import app.settings2.DefaultValueProvider;

import app.ui.content.ScreenContentLambda;

import app.dispatch2.h3_2;
import app.dispatch2.p_2;
import app.dispatch2.v_2;
import app.dispatch2.w1_2;
import app.dispatch2.w_2;
import app.dispatch2.y1_2;

import l1.e_2;
import l1.f_2;

import app.player.f0_2;
import app.player.h0_2;

import app.playback2.a_2;

/**
 * Provides the color scheme, the extra colors and the selected theme to the composed content.
 */
public abstract class SysalinTheme {

    /**
     * Keys the themed content reads; ThemeKey falls back to AppTheme.WHITE through
     * DefaultThemeProvider(0).
     */
    public static final h3_2 ColorsKey = new h3_2(
        new DefaultValueProvider(28)
    );

    public static final h3_2 ExtendedColorsKey = new h3_2(
        new DefaultValueProvider(29)
    );

    public static final h3_2 ThemeKey = new h3_2(new DefaultThemeProvider(0));

    public static final void SysalinTheme(
        AppTheme appTheme,
        AppFont appFont,
        e_2 content,
        p_2 composer,
        int changed
    ) {
        v_2 composerImpl = (v_2) composer;
        composerImpl.e0(1178277137);

        // A null theme or font is tracked as ordinal -1, so it still counts as its own value.
        int dirty = changed
            | (composerImpl.d(appTheme == null ? -1 : appTheme.ordinal()) ? 4 : 2);
        int fontOrdinal = appFont != null ? appFont.ordinal() : -1;
        dirty |= composerImpl.d(fontOrdinal) ? 32 : 16;

        // The palette, scheme and providers are rebuilt only on this branch; the else branch
        // builds none of them.
        if (composerImpl.T(dirty & 1, (dirty & 0x93) != 0x92)) {
            ThemeColorPalette palette = SettingsEvent.paletteFor(appTheme);

            ColorScheme colorScheme = new ColorScheme(palette);
            h3_2 localColorScheme = h0_2.a;
            // Slots with no ColorScheme counterpart take the a_2 values; onBackground fills two
            // slots and primary fills two.
            f0_2 colors = new f0_2(
                colorScheme.primary,
                colorScheme.onPrimary,
                a_2.m,
                a_2.g,
                a_2.c,
                colorScheme.secondary,
                colorScheme.onSecondary,
                a_2.o,
                a_2.h,
                a_2.p,
                a_2.i,
                a_2.q,
                a_2.j,
                colorScheme.background,
                colorScheme.onBackground,
                colorScheme.surface,
                colorScheme.onBackground,
                colorScheme.surfaceVariant,
                colorScheme.textSecondary,
                colorScheme.primary,
                a_2.d,
                a_2.b,
                colorScheme.error,
                a_2.e,
                a_2.a,
                a_2.f,
                a_2.k,
                a_2.l,
                a_2.n
            );

            SysalinExtendedColors sysalinExtendedColors = new SysalinExtendedColors(
                colorScheme.backgroundElevated,
                colorScheme.backgroundCard,
                colorScheme.textSecondary,
                colorScheme.textTertiary,
                colorScheme.focusRing,
                colorScheme.focusBackground,
                colorScheme.rating
            );

            // The scheme, the extra colors and the theme are provided together, so content never
            // sees them out of step.
            w1_2 provideColors = ColorsKey.a(colorScheme);
            w1_2 provideExtended = ExtendedColorsKey.a(sysalinExtendedColors);
            w1_2 provideTheme = ThemeKey.a(appTheme);

            ScreenContentLambda themeContent = new ScreenContentLambda(
                colors,
                appFont,
                content,
                15
            );

            w_2.b(
                new w1_2[]{provideColors, provideExtended, provideTheme},
                f_2.d(374229073, themeContent, composerImpl),
                composerImpl,
                56
            );

        } else {
            composerImpl.W();
        }

        y1_2 scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // Stores the original changed flags, theme, font and content on the update scope.
            scopeUpdateScope.d = new ScreenContentLambda(
                changed,
                16,
                appTheme,
                appFont,
                content
            );
        }
    }
}
