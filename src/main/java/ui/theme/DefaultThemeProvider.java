package ui.theme;

import com.sysalin.tv.domain.model.AppTheme;

import app.company.CompanyRow;

import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;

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
            case 1: {
                float elevation = CompanyRow.elevation;
                return true;
            }
            case 2:
                // Kind 2 throws, so reading that value with no provider fails at once instead of
                // returning a default.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 3:
                return ClientUpgradeContent.a();
            default:
                return HttpRequestBuilder.a();
        }
    }
}
