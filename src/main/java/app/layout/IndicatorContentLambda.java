/*
 * Stores every argument of one a1.e_2.a call and repeats that call with the composer passed to
 * invoke. The second invoke argument is ignored, and the flags always come from the stored
 * changedFlags.
 */
package app.layout;

public final class IndicatorContentLambda implements ua.n_2 {

    public final boolean enabled;

    public final ua.a_2 content;

    public final r1.r_2 modifier;

    public final long color;

    public final w.t1_2 interactionSource;

    public final s3.c0_2 shape;

    public final y1.p0_2 textStyle;

    public final long padding;

    public final float strokeWidth;

    public final float elevation;

    public final w.s_2 indication;

    public final l1.e_2 colors;

    /**
     * invoke sets bit 0 with | 1 before handing the mask to d1.w_2.J; for example, 6 becomes 7.
     */
    public final int changedFlags;

    /**
     * Stores the thirteen values as given. invoke passes them back in this same order, followed by
     * the composer.
     */
    public IndicatorContentLambda(boolean enabled, ua.a_2 content, r1.r_2 modifier, long color, w.t1_2 interactionSource, s3.c0_2 shape, y1.p0_2 textStyle, long padding, float strokeWidth, float elevation, w.s_2 indication, l1.e_2 colors, int changedFlags) {
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.color = color;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.textStyle = textStyle;
        this.padding = padding;
        this.strokeWidth = strokeWidth;
        this.elevation = elevation;
        this.indication = indication;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        a1.e_2.a(this.enabled, this.content, this.modifier, this.color, this.interactionSource, this.shape, this.textStyle, this.padding, this.strokeWidth, this.elevation, this.indication, this.colors, composer, d1.w_2.J(this.changedFlags | 1));
        return ea.f0_2.a;
    }
}
