/*
 * Reads two ints and an owner from a five-argument invoke and uses the changed bits and the
 * composer to decide whether to skip. Otherwise it renders the renderer's text for root vf.a_2.d0
 * through kf.d_2.b, with the icon and a modifier built from the captured size.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class TitleTextLambda implements Function5 {
    public final g7.a_2 renderer;
    public final String label;
    public final c3.o0_2 icon;
    public final float size;

    public TitleTextLambda(g7.a_2 renderer, String label, int changed, c3.o0_2 icon, float size) {
        this.renderer = renderer;
        this.label = label;
        this.icon = icon;
        this.size = size;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object title, Object composer, Object changedRaw) {
        int index = ((Number) arg0).intValue();
        int row = ((Number) arg1).intValue();
        wf.a_2 owner = (wf.a_2) title;
        Composer workingComposer = (Composer) composer;

        int changed = ((Number) changedRaw).intValue();
        int newChanged = changed;
        // Each two-bit field is filled only when the caller left it zero, so an incoming 4 in the
        // low field is kept as given and d is not consulted for index.
        if ((changed & 6) == 0) {
            newChanged |= ((d1.v_2) workingComposer).d(index) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            newChanged |= ((d1.v_2) workingComposer).d(row) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            newChanged |= ((d1.v_2) workingComposer).f(owner) ? 256 : 128;
        }
        // Skip only when no argument changed and the composer allows skipping.
        if ((newChanged & 1171) != 1170 || !((d1.v_2) workingComposer).F()) {
            j9.h_2 root = vf.a_2.d0;
            // The owner may be null; l6.n_2.M is called with it and the label only when it is not.
            if (owner != null) {
                l6.n_2.M(owner, this.label);
            }
            String markdown = this.renderer.a(root, index, row);
            // The size becomes the fourth float argument of c0.b_2.B on r1.o_2.a, after three
            // zeros, with 7 as the final argument.
            float size = this.size;

            kf.d_2.b(
                    markdown,
                    this.icon,
                    c0.b_2.B(r1.o_2.a, 0.0f, 0.0f, 0.0f, size, 7),
                    0L,
                    0L,
                    0L,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    workingComposer,
                    0,
                    131064
            );
        } else {
            ((d1.v_2) workingComposer).W();
        }
        return Unit.INSTANCE;
    }
}
