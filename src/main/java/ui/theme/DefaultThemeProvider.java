package ui.theme;

import com.sysalin.tv.domain.model.AppTheme;

import kotlin.jvm.functions.Function0;

/**
 * Gives a default value chosen by kind; kind 0 supplies AppTheme.WHITE as the fallback for
 * SysalinTheme.ThemeKey.
 */
public final class DefaultThemeProvider implements Function0 {

    public final int kind;

    public DefaultThemeProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: // SysalinTheme.ThemeKey
                return AppTheme.WHITE;
            default:
                return AppTheme.WHITE;
        }
    }
}
