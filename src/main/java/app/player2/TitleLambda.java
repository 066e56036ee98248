/*
 * Replays a composable call with a stored title, subtitle and Modifier, chosen by kind. Kinds 0
 * and 1 call PlayerUtils.TitleSection; any other kind calls SectionHeader from
 * app.settings2.ComponentsKt. size is passed as the trailing int, after the changed flags.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.settings2.ComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Modifier theme;
    public final int size;
    /**
     * kind comes last and is stored as given; $dirty is dropped. Kinds 0 and 1 produce the same
     * call, so either selects TitleSection.
     */
    public TitleLambda(String title, String subtitle, Modifier theme, int $dirty, int size, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.theme = theme;
        this.size = size;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer $composer2 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerUtils.TitleSection(title, subtitle, theme, $composer2, $changed, size);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer3 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerUtils.TitleSection(title, subtitle, theme, $composer3, $changed2, size);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 and 1, for example 2, uses the settings SectionHeader with the
            // same argument order as TitleSection.
            default: {
                Composer $composer4 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ComponentsKt.SectionHeader(title, subtitle, theme, $composer4, $changed3, size);
                return Unit.INSTANCE;
            }
        }
}
}
