/*
 * Keeps a g_2 value, an r_2 modifier, an o0_2 style and a changed mask. On invoke it casts its
 * first argument to p_2 and forwards all of them to b_2.h when kind is 0, or to b_2.m for any
 * other kind.
 */
package app.ui.compose3;

import app.codec.g_2;
import app.codec.o0_2;

import app.dispatch2.p_2;
import app.dispatch2.w_2;

import ea.f0_2;

import r1.r_2;

import ng.b_2;

import ua.n_2;

public final class ScopedLambda implements n_2 {
    public final int kind;
    public final g_2 value;
    public final r_2 modifier;
    public final o0_2 style;
    public final int changed;

    /**
     * The first int is stored as changed and the second as kind.
     */
    public ScopedLambda(g_2 entryRoute, r_2 modifier, o0_2 textStyle, int i, int i2) {
        this.kind = i2;
        this.value = entryRoute;
        this.modifier = modifier;
        this.style = textStyle;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // changed is ORed with 1 before w_2.J, so 0 becomes 1 and 4 becomes 5.
                int updated = w_2.J(this.changed | 1);
                b_2.h(this.value, this.modifier, this.style, (p_2) obj, updated);
                return f0_2.a;
            default:
                ((Number) obj2).intValue();
                int updated2 = w_2.J(this.changed | 1);
                b_2.m(this.value, this.modifier, this.style, (p_2) obj, updated2);
                return f0_2.a;
        }
    }
}
