/*
 * Holds the ten arguments of one a1.c1_2.a call and makes that call when invoked with a composer
 * and a changed mask. When the composer's T check fails, it calls W instead.
 */
package app.layout;

public final class ContentWrapperLambda implements ua.n_2 {

    public final r1.r_2 modifier;

    public final u.j0_2 state;

    public final d1.c1_2 shape;

    public final w.t1_2 background;

    public final y1.p0_2 textStyle;

    public final long padding;

    public final float strokeWidth;

    public final float elevation;

    public final w.s_2 indication;

    public final l1.e_2 colors;

    /**
     * Stores each value unchanged. invoke reads them only in the branch that calls a1.c1_2.a.
     */
    public ContentWrapperLambda(r1.r_2 modifier, u.j0_2 state, d1.c1_2 shape, w.t1_2 background, y1.p0_2 textStyle, long padding, float strokeWidth, float elevation, w.s_2 indication, l1.e_2 colors) {
        this.modifier = modifier;
        this.state = state;
        this.shape = shape;
        this.background = background;
        this.textStyle = textStyle;
        this.padding = padding;
        this.strokeWidth = strokeWidth;
        this.elevation = elevation;
        this.indication = indication;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        int changed = ((Number) obj2).intValue();
        // shouldCompose is false only when the low two bits of changed equal 2. T receives it
        // together with bit 0 of changed.
        boolean shouldCompose = (changed & 3) != 2;
        d1.v_2 composerImpl = (d1.v_2) composer;
        if (composerImpl.T(changed & 1, shouldCompose)) {
            l1.e_2 colors = this.colors;
            // The last int passed is the constant 384; it does not depend on the incoming changed
            // mask.
            a1.c1_2.a(this.modifier, this.state, this.shape, this.background, this.textStyle, this.padding, this.strokeWidth, this.elevation, this.indication, colors, composerImpl, 384);
        } else {
            composerImpl.W();
        }
        return ea.f0_2.a;
    }
}
