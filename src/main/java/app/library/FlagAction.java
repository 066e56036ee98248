/*
 * Captures two flags and two callbacks so a Compose host can later invoke them as a function of a
 * Composer and an Integer. Each call forwards everything to Item.flagActionContent and returns
 * Unit.
 */
package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagAction implements Function2 {
    public final boolean primary;
    public final boolean secondary;
    public final Function0 onSuccess;
    public final Function0 onFailure;

    public FlagAction(boolean primary, boolean secondary, Function0 onSuccess, Function0 onFailure, int changed) {
        this.primary = primary;
        this.secondary = secondary;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        Composer composer2 = (Composer) composer;
        ((Integer) arg1).getClass();
        // The Integer argument is only cast. The flags value passed on is always
        // updateChangedFlags(1).
        Item.flagActionContent(this.primary, this.secondary, this.onSuccess, this.onFailure, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
