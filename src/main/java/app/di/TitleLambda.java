/*
 * Holds the eight arguments and change bits of one seeAllHeader call and replays that call when
 * Compose invokes it with a Composer during recomposition.
 */
package app.di;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
// Restartable content lambda: re-invokes SeeAllBase.seeAllHeader with the captured arguments.
public final class TitleLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean selected;
    public final float fontSize;
    public final Function1 onClick;
    /**
     * modifier is passed seventh, between onClick and onDismiss, because seeAllHeader takes its
     * arguments by position.
     */
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final int flags;


    public TitleLambda(String title, String subtitle, String label, boolean selected, float fontSize, Function1 onClick, Modifier modifier, Function0 onDismiss, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.selected = selected;
        this.fontSize = fontSize;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 forces the restarted seeAllHeader to run instead of skipping it, and
        // updateChangedFlags adjusts the saved per-argument bits. p1 is not read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SeeAllBase.seeAllHeader(title, subtitle, label, selected, fontSize, onClick, modifier, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
