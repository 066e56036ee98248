package ui.theme;

// Library lambdas that R8 merged into ui/theme/DefaultThemeProvider.java (a Function0 group picked
// by kind), moved here unchanged: the libraries' own copies run. Kind 1 is a CompositionLocal
// default (true) that first initialises its holder class, 2 lifecycle-runtime-compose's
// LocalLifecycleOwner default, 3 and 4 ktor request defaults.

import app.company.CompanyRow;

import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;

/** The library kinds of DefaultThemeProvider; not built. */
final class DefaultThemeProviderLibraryKinds {
    int kind;

    Object invoke() {
        switch (kind) {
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
