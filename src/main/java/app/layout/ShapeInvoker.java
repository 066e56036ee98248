/*
 * Replays a1.d2_2.c for variant 0, or a1.d2_2.d for any other variant, with the stored r1.r_2,
 * float and long. It runs when invoked with a d1.p_2 and an Integer.
 */
package app.layout;

public final class ShapeInvoker implements ua.n_2 {
    // selects which call invoke makes
    public final int variant;
    public final r1.r_2 $baseModifier;
    public final float $color;
    public final long $modifier;

    public ShapeInvoker(float color, int changed, int variant, long modifier, r1.r_2 baseModifier) {
        this.variant = variant;
        this.$baseModifier = baseModifier;
        this.$color = color;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                // Both branches pass the constant 49 through d1.w_2.J as flags; the constructor's
                // changed argument is not stored.
                a1.d2_2.c(this.$baseModifier, this.$color, this.$modifier, composer, d1.w_2.J(49));
                return ea.f0_2.a;
            default:
                d1.p_2 composer2 = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                a1.d2_2.d(this.$baseModifier, this.$color, this.$modifier, composer2, d1.w_2.J(49));
                return ea.f0_2.a;
        }
    }
}
