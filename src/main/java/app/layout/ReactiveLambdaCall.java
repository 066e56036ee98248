/*
 * Composable lambda that, unless the group may skip, reads text style m from the a1.x2_2.a local.
 * It passes the stored color, that style, and a body wrapping padding and content to a.a_2.i.
 */
package app.layout;

public final class ReactiveLambdaCall implements ua.n_2 {
    public final l1.e_2 $content;
    public final long $color;
    public final c0.i1_2 $padding;

    public ReactiveLambdaCall(long color, c0.i1_2 padding, l1.e_2 content) {
        this.$color = color;
        this.$padding = padding;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        int changed = ((Number) obj2).intValue();
        // Low two bits equal to 2 turn this off: changed 2 gives false, while 0 or 3 give true.
        boolean mustCompose = (changed & 3) != 2;
        d1.v_2 composerImpl = (d1.v_2) composer;
        // compose the content unless the group can be skipped
        if (composerImpl.T(changed & 1, mustCompose)) {
            c3.o0_2 textStyle = ((a1.w2_2) composerImpl.j(a1.x2_2.a)).m;
            l1.e_2 body = l1.f_2.d(417635459, new a1.o_2(this.$padding, this.$content, 0), composerImpl);
            a.a_2.i(this.$color, textStyle, body, composerImpl, 384);
        } else {
            composerImpl.W();
        }
        return ea.f0_2.a;
    }
}
