/*
 * Wraps a call to WarningsPanel.render as a function of a Composer and an Integer, forwarding the
 * stored warnings list, enabled flag, onAction callback and modifier. event selects a switch
 * branch, but all three branches make the same call with the same arguments, so the result does
 * not depend on event.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SubtitleDialogAction implements Function2 {
    public final int event;
    public final List warnings;
    public final boolean enabled;
    public final Function0 onAction;
    public final Modifier modifier;

    public SubtitleDialogAction(
            List list,
            boolean bl,
            Function0 function0,
            Modifier modifier,
            int n,
            int n2
    ) {
        // event is taken from the last constructor argument, not the fifth, so callers must pass
        // the branch selector in final position.
        this.event = n2;
        this.warnings = list;
        this.enabled = bl;
        this.onAction = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch needs obj2 to be a non-null Integer, and each passes updateChangedFlags(1)
        // instead of obj2.
        switch (this.event) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int composite = RecomposeScopeImplKt.updateChangedFlags(1);
                WarningsPanel.render(this.warnings, this.enabled, this.onAction, this.modifier, composer, composite);
                break;
            }
            case 1: {
                Composer container = (Composer) obj;
                ((Integer) obj2).getClass();
                int composite2 = RecomposeScopeImplKt.updateChangedFlags(1);
                WarningsPanel.render(this.warnings, this.enabled, this.onAction, this.modifier, container, composite2);
                break;
            }
            default: {
                Composer restore = (Composer) obj;
                ((Integer) obj2).getClass();
                int composite3 = RecomposeScopeImplKt.updateChangedFlags(1);
                WarningsPanel.render(this.warnings, this.enabled, this.onAction, this.modifier, restore, composite3);
                break;
            }
        }
        // Every branch breaks out to this return, so invoke yields Unit.INSTANCE whatever event
        // holds.
        return Unit.INSTANCE;
    }
}
