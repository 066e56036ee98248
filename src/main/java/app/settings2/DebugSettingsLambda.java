/*
 * Compose restart callback that holds a Modifier and a ComposableLambda and re-invokes one of two
 * composables with them. Mode 0 calls ComponentsKt.IconContainer with changed flags 55, and any
 * other mode makes the other call with flags 49. The incoming changed value is unboxed and not
 * used.
 */
package app.settings2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugSettingsLambda implements Function2 {
    public final int mode;
    public final ComposableLambda target;

    /**
     * The changed argument is not stored, and mode fixes the branch for every later invoke.
     */
    public DebugSettingsLambda(Modifier modifier, ComposableLambda target, int changed, int mode) {
        this.mode = mode;
        this.context = modifier;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(55);
                ComponentsKt.IconContainer(this.context, this.target, composer, flags);
                return Unit.INSTANCE;
            default:
                int otherFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                l7.c_2.g(this.context, this.target, composer, otherFlags);
                return Unit.INSTANCE;
        }
    }

    public final Modifier context;
}
