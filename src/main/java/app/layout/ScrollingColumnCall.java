/*
 * Replays one of two calls with nineteen stored constructor arguments when invoked with a d1.p_2
 * and an Integer: a1.u1_2.a for variant 0 and k0.j_2.a otherwise. Both constructors share the same
 * fields, but four of them hold different types per variant. invoke therefore casts $handler,
 * $source, $paint and $decoration back to what that variant's constructor took. The two callees
 * also take their arguments in different orders.
 */
package app.layout;

public final class ScrollingColumnCall implements ua.n_2 {
    // selects which call invoke makes
    public final int variant;
    public final String $contentDescription;
    public final ua.k $intent;
    public final r1.r_2 $shape;
    public final boolean $enabled;
    public final boolean $visible;
    public final c3.o0_2 $style;
    public final k0.x0_2 $options;
    public final k0.w0 $actions;
    public final boolean $singleLine;
    public final int $maxLines;
    public final int $minLines;
    public final h3.f0_2 $transformation;
    /**
     * Holds a ua.n_2 in variant 0 and a ua.k in variant 1, declared as ea.e_2 and cast back in
     * invoke.
     */
    public final ea.e_2 $handler;
    /**
     * Holds a ua.n_2 in variant 0 and an a0.k in variant 1.
     */
    public final Object $source;
    /**
     * Holds the y1.p0_2 outline in variant 0 and the y1.r0_2 brush in variant 1.
     */
    public final Object $paint;
    /**
     * Holds an a1.n2 in variant 0 and a ua.o_2 in variant 1.
     */
    public final Object $decoration;
    public final int $changed;
    public final int $changedHigh;
    /**
     * Passed to the callee as is, unlike $changed, which is ORed with 1, and $changedHigh, which
     * goes through d1.w_2.J.
     */
    public final int $defaultMask;

    /**
     * Takes handler, source and transformation right after style, matching the a1.u1_2.a argument
     * order, and sets variant 0.
     */
    public ScrollingColumnCall(String contentDescription, ua.k intent, r1.r_2 modifier, boolean enabled, boolean visible, c3.o0_2 style, ua.n_2 handler, ua.n_2 source, h3.f0_2 transformation, k0.x0_2 options, k0.w0 actions, boolean singleLine, int maxLines, int minLines, y1.p0_2 outline, a1.n2 decoration, int changed, int changedHigh, int defaultMask) {
        this.variant = 0;
        this.$contentDescription = contentDescription;
        this.$intent = intent;
        this.$shape = modifier;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$style = style;
        this.$handler = handler;
        this.$source = source;
        this.$transformation = transformation;
        this.$options = options;
        this.$actions = actions;
        this.$singleLine = singleLine;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$paint = outline;
        this.$decoration = decoration;
        this.$changed = changed;
        this.$changedHigh = changedHigh;
        this.$defaultMask = defaultMask;
    }

    /**
     * Takes options, actions and the line limits before transformation and handler, matching the
     * k0.j_2.a argument order, and sets variant 1.
     */
    public ScrollingColumnCall(String contentDescription, ua.k intent, r1.r_2 modifier, boolean enabled, boolean visible, c3.o0_2 style, k0.x0_2 options, k0.w0 actions, boolean singleLine, int maxLines, int minLines, h3.f0_2 transformation, ua.k handler, a0.k source, y1.r0_2 brush, ua.o_2 decoration, int changed, int changedHigh, int defaultMask) {
        this.variant = 1;
        this.$contentDescription = contentDescription;
        this.$intent = intent;
        this.$shape = modifier;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$style = style;
        this.$options = options;
        this.$actions = actions;
        this.$singleLine = singleLine;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$transformation = transformation;
        this.$handler = handler;
        this.$source = source;
        this.$paint = brush;
        this.$decoration = decoration;
        this.$changed = changed;
        this.$changedHigh = changedHigh;
        this.$defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 1, and any value other than 0, reaches the default branch.
        switch (this.variant) {
            case 0:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                a1.u1_2.a(this.$contentDescription, this.$intent, this.$shape, this.$enabled, this.$visible, this.$style, (ua.n_2) this.$handler, (ua.n_2) this.$source, this.$transformation, this.$options, this.$actions, this.$singleLine, this.$maxLines, this.$minLines, (y1.p0_2) this.$paint, (a1.n2) this.$decoration, composer, d1.w_2.J(this.$changed | 1), d1.w_2.J(this.$changedHigh), this.$defaultMask);
                return ea.f0_2.a;
            default:
                d1.p_2 composer2 = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                k0.j_2.a(this.$contentDescription, this.$intent, this.$shape, this.$enabled, this.$visible, this.$style, this.$options, this.$actions, this.$singleLine, this.$maxLines, this.$minLines, this.$transformation, (ua.k) this.$handler, (a0.k) this.$source, (y1.r0_2) this.$paint, (ua.o_2) this.$decoration, composer2, d1.w_2.J(this.$changed | 1), d1.w_2.J(this.$changedHigh), this.$defaultMask);
                return ea.f0_2.a;
        }
    }
}
