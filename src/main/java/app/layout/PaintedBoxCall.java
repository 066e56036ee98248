/*
 * Replays one of two a1.d2_2 calls with a stored modifier, click callback, enabled flag, outline,
 * ColorQuad colors and content. The two constructors differ only in parameter order and in the
 * variant they set. invoke sends variant 0 to e and every other value to f, with identical
 * argument order.
 */
package app.layout;

public final class PaintedBoxCall implements ua.n_2 {
    // selects which call invoke makes
    public final int variant;
    public final ColorQuad $border;
    public final boolean $enabled;
    public final int $flags;
    public final l1.e_2 $paint;
    public final r1.r_2 $shape;
    public final ua.a_2 $value;
    public final y1.p0_2 $outline;

    public PaintedBoxCall(r1.r_2 modifier, ua.a_2 onClick, boolean enabled, y1.p0_2 outline, ColorQuad colors, l1.e_2 content, int flags) {
        this.variant = 1;
        // The modifier parameter is kept in $shape, as in the other constructor.
        this.$shape = modifier;
        this.$value = onClick;
        this.$enabled = enabled;
        this.$outline = outline;
        this.$border = colors;
        this.$paint = content;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                // The flags are ORed with 1 before d1.w_2.J, so 6 is passed as 7.
                a1.d2_2.e(d1.w_2.J(this.$flags | 1), this.$border, composer, this.$paint, this.$shape, this.$value, this.$outline, this.$enabled);
                return ea.f0_2.a;
            default:
                d1.p_2 composer2 = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                a1.d2_2.f(d1.w_2.J(this.$flags | 1), this.$border, composer2, this.$paint, this.$shape, this.$value, this.$outline, this.$enabled);
                return ea.f0_2.a;
        }
    }

    /**
     * Takes onClick before the modifier and colors before outline, and sets variant 0 so that
     * invoke calls e.
     */
    public PaintedBoxCall(ua.a_2 onClick, r1.r_2 modifier, boolean enabled, ColorQuad colors, y1.p0_2 outline, l1.e_2 content, int flags) {
        this.variant = 0;
        this.$value = onClick;
        this.$shape = modifier;
        this.$enabled = enabled;
        this.$border = colors;
        this.$outline = outline;
        this.$paint = content;
        this.$flags = flags;
    }
}
