/*
 * Composable that turns an AppTheme and AppFont into colors for the content below it. It picks the
 * theme's palette, builds a ColorScheme from it, and derives the tv material3 colors and a
 * SysalinExtendedColors. It then provides the scheme, the extended colors and the theme through
 * three static composition locals around the content. ColorTokens casts ColorsKey back to
 * ColorScheme, so the value provided there must be one.
 */
package ui.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import com.sysalin.tv.domain.model.AppFont;
import com.sysalin.tv.domain.model.AppTheme;

import app.settings2.DefaultValueProvider;

import app.ui.content.ScreenContentLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.LoweredCallsShell;


/**
 * Provides the color scheme, the extra colors and the selected theme to the composed content.
 */
public abstract class SysalinTheme {

    public static final StaticProvidableCompositionLocal ColorsKey = new StaticProvidableCompositionLocal(
        new DefaultValueProvider(28)
    );

    public static final StaticProvidableCompositionLocal ExtendedColorsKey = new StaticProvidableCompositionLocal(
        new DefaultValueProvider(29)
    );

    /**
     * Without a surrounding SysalinTheme, reading ThemeKey yields AppTheme.WHITE from
     * DefaultThemeProvider(0).
     */
    public static final StaticProvidableCompositionLocal ThemeKey = new StaticProvidableCompositionLocal(new DefaultThemeProvider(0));

    public static final void SysalinTheme(
        AppTheme appTheme,
        AppFont appFont,
        ComposableLambda content,
        Composer composer,
        int changed
    ) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1178277137);

        // Bit 4 marks the theme as changed and bit 2 as the same, and a null theme is keyed as
        // ordinal -1. The font uses 32 and 16 the same way.
        int dirty = changed
            | (composerImpl.changed(appTheme == null ? -1 : appTheme.ordinal()) ? 4 : 2);
        int fontOrdinal = appFont != null ? appFont.ordinal() : -1;
        dirty |= composerImpl.changed(fontOrdinal) ? 32 : 16;

        // 0x93 masks the force bit 1 and the same-bits 2, 16 and 128 for theme, font and content;
        // 128 can only come from the caller's changed. Example: with theme and font unchanged and
        // 128 passed in, the masked value is 0x92 and the body is skipped. A changed theme turns 2
        // into 4, giving 0x90, so the body runs.
        if (composerImpl.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
            ThemeColorPalette palette = Palettes.paletteFor(appTheme);

            ColorScheme colorScheme = new ColorScheme(palette);
            androidx.tv.material3.ColorScheme colors = LoweredCallsShell.darkColorScheme(
                colorScheme.primary,
                colorScheme.onPrimary,
                colorScheme.secondary,
                colorScheme.onSecondary,
                colorScheme.background,
                colorScheme.onBackground,
                colorScheme.surface,
                colorScheme.onBackground,
                colorScheme.surfaceVariant,
                colorScheme.textSecondary,
                colorScheme.error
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

            ProvidedValue provideColors = ColorsKey.provides(colorScheme);
            ProvidedValue provideExtended = ExtendedColorsKey.provides(sysalinExtendedColors);
            ProvidedValue provideTheme = ThemeKey.provides(appTheme);

            ScreenContentLambda themeContent = new ScreenContentLambda(
                colors,
                appFont,
                content,
                15
            );

            // Only content composed inside this call sees the three provided values. The lambda is
            // remembered under a fixed key, so recomposition reuses it.
            CompositionLocalKt.CompositionLocalProvider(
                new ProvidedValue[]{provideColors, provideExtended, provideTheme},
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(374229073, true, themeContent, composerImpl, 0),
                composerImpl,
                56
            );

        } else {
            composerImpl.skipToGroupEnd();
        }

        // endRestartGroup returns null when nothing in this group can trigger recomposition.
        // Otherwise the lambda registered here is built from the original changed mask and
        // arguments and is used to recompose this scope.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((kotlin.jvm.functions.Function2) new ScreenContentLambda(
                changed,
                16,
                appTheme,
                appFont,
                content
            ));
        }
    }
}
