/*
 * Stores a mode int and an enabled flag. When Compose invokes it with a Composer and a
 * changed-flags Integer, it calls PlayerComponentsKt.ModeToggle with them and returns Unit.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeToggleLambda implements Function2 {
    public final int mode;
    public final boolean enabled;
    public ModeToggleLambda(int mode, boolean enabled, int $dirty) {
        this.mode = mode;
        this.enabled = enabled;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // Only the Composer is taken from the arguments; the flags come from a fixed constant.
        Composer $composer2 = (Composer) $composer;
        ((Integer) changed).intValue(); int changed2 = RecomposeScopeImplKt.updateChangedFlags(1); PlayerComponentsKt.ModeToggle(mode, enabled, $composer2, changed2);
        return Unit.INSTANCE;
}
}
