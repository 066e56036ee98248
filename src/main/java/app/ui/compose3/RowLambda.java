/*
 * Replays a LoweredCalls.HorizontalDivider call with a captured modifier, spacing, seed and index
 * whenever it is invoked with a Composer.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.LoweredCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowLambda implements Function2 {
    public final Modifier modifier;
    public final long seed;
    public final float spacing;
    public final int flags;
    public final int index;

    /**
     * The parameter order is spacing, flags, index, seed, modifier. The call instead takes
     * modifier, spacing, seed, then composer and flags, with index last, so callers must follow
     * this constructor's order.
     */
    public RowLambda(float spacing, int flags, int index, long seed, Modifier modifier) {
        this.modifier = modifier;
        this.seed = seed;
        this.spacing = spacing;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer workingComposer = (Composer) composer;
        // Bit 1 is set in the stored flags before they go through updateChangedFlags.
        int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LoweredCalls.HorizontalDivider(this.modifier, this.spacing, this.seed, workingComposer, newChanged, this.index);
        return Unit.INSTANCE;
    }
}
