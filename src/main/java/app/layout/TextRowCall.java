/*
 * Replays one a1.r0_2.b call with the stored e2.f_2, string, r1.r_2 and color when invoked with a
 * d1.p_2 and an Integer.
 */
package app.layout;

public final class TextRowCall implements ua.n_2 {
    public final r1.r_2 $at;
    public final long $color;
    public final int $density;
    public final e2.f_2 $progress;
    public final String $vectorWithMetadata;
    public final int $viewportWidth;

    public TextRowCall(e2.f_2 progress, String vectorWithMetadata, r1.r_2 at, long color, int viewportWidth, int density) {
        this.$progress = progress;
        this.$vectorWithMetadata = vectorWithMetadata;
        this.$color = color;
        this.$at = at;
        this.$viewportWidth = viewportWidth;
        this.$density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).getClass();
        // $viewportWidth, ORed with 1 and passed through d1.w_2.J, fills the flags slot, while
        // $density goes unchanged as the last argument.
        a1.r0_2.b(this.$progress, this.$vectorWithMetadata, this.$at, this.$color, composer, d1.w_2.J(this.$viewportWidth | 1), this.$density);
        return ea.f0_2.a;
    }
}
