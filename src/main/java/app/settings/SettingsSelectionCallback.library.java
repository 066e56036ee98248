package app.settings;

// A library lambda that R8 merged into app/settings/SettingsSelectionCallback.java (a Function0
// group picked by kind), moved here unchanged: the library's own copy runs. Kind 0 is ktor's
// parsing DSL (the grammar ParserDslKt.maybe builds from its block).

import io.ktor.http.parsing.ParserDslKt;

/** The library kind of SettingsSelectionCallback; not built. */
final class SettingsSelectionCallbackLibraryKinds {
    int kind;
    Object callback;

    Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the result of ParserDslKt.a instead of Unit and never invokes
                // callback here.
                return ParserDslKt.a(this.callback);
        }
        return null;
    }
}
