/*
 * Replays one PlayerUtils.OverlayAction call with a stored alpha, enabled flag and action callback
 * whenever Compose invokes this object with a Composer and a changed-flags Integer.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayActionLambda implements Function2 {
    public final float alpha;
    public final boolean enabled;
    public final Function0 onAction;
    public OverlayActionLambda(float alpha, boolean enabled, Function0 onAction, int $dirty) {
        this.alpha = alpha;
        this.enabled = enabled;
        this.onAction = onAction;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // The changed Integer is unboxed, so a null throws NullPointerException, but its value is
        // not used; the flags come from updateChangedFlags.
        Composer $composer2 = (Composer) $composer;
        ((Integer) changed).intValue(); int changed2 = RecomposeScopeImplKt.updateChangedFlags(1); PlayerUtils.OverlayAction(alpha, enabled, onAction, $composer2, changed2);
        return Unit.INSTANCE;
}
}
