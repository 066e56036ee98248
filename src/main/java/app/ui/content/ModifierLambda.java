package app.ui.content;

import app.dispatch2.p_2;
import app.dispatch2.w_2;
import ea.f0_2;
import r1.r_2;
import ua.n_2;

/**
 * Captures the modifier, flags and index for a later call. Each invoke redraws contentItem with
 * the same captured values.
 */
public final class ModifierLambda implements n_2 {
    public final r_2 modifier;
    public final int changedFlags;
    public final int index;

    public ModifierLambda(r_2 modifier, int changedFlags, int index) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        p_2 composer2 = (p_2) composer;
        ((Integer) changed).intValue();
        // Only the low bit is forced on in changedFlags before it goes to w_2.J. The changed
        // argument is read but not used.
        ContentComposables.contentItem(w_2.J(changedFlags | 1), index, composer2, modifier);
        return f0_2.a;
    }
}
