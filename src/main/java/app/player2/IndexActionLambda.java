/*
 * Replays PlayerUtils.IndexAction with a stored index when Compose invokes this object with a
 * Composer and a changed-flags Integer, then returns Unit.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexActionLambda implements Function2 {
    public final int index;
    public IndexActionLambda(int index, int $dirty) {
        this.index = index;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // The flags come from updateChangedFlags on a fixed constant, not from the changed
        // argument.
        Composer $composer2 = (Composer) $composer;
        ((Integer) changed).intValue(); int changed2 = RecomposeScopeImplKt.updateChangedFlags(1); PlayerUtils.IndexAction(index, $composer2, changed2);
        return Unit.INSTANCE;
}
}
