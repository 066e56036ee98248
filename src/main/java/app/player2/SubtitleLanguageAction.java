/*
 * Renders one color swatch through SubtitleStyleKt.ColorSwatch when invoked with a Composer and a
 * non-null Integer. It passes the stored color, selected flag and click callback. The
 * constructor's int argument is not kept, and the flags passed on are always
 * updateChangedFlags(1).
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubtitleLanguageAction implements Function2 {
    public final long color;
    public final boolean selected;
    public final Function0 onClick;

    public SubtitleLanguageAction(long j, boolean bl, Function0 function0, int n) {
        this.color = j;
        this.selected = bl;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int composite = RecomposeScopeImplKt.updateChangedFlags(1);
        SubtitleStyleKt.ColorSwatch(this.color, this.selected, this.onClick, composer, composite);
        return Unit.INSTANCE;
    }
}
