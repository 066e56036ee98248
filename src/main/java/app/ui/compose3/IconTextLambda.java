/*
 * Reads two ints and an owner from a five-argument invoke and uses the changed bits and the
 * composer to decide whether to skip. Otherwise it renders the renderer's text for the fixed root
 * vf.a_2.g0 through kf.d_2.b with the captured icon.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class IconTextLambda implements Function5 {
    public final g7.a_2 renderer;
    public final String label;
    public final c3.o0_2 icon;

    public IconTextLambda(g7.a_2 renderer, String label, int changed, c3.o0_2 icon) {
        this.renderer = renderer;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object title, Object composer, Object changedRaw) {
        int index = ((Number) arg0).intValue();
        int row = ((Number) arg1).intValue();
        wf.a_2 owner = (wf.a_2) title;
        Composer workingComposer = (Composer) composer;

        int changed = ((Number) changedRaw).intValue();
        int newChanged = changed;
        // Each two-bit field is filled only if the caller left it zero: it gets 4, 32 or 256 when
        // d or f returns true, and 2, 16 or 128 otherwise.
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
            // Example: with incoming bits 1024 and all three checks false, newChanged is 1170 and
            // the masked value equals 1170, so F() decides. If d(index) is true instead,
            // newChanged is 1172 and masks to 1168, so this body runs.
            j9.h_2 root = vf.a_2.g0;
            if (owner != null) {
                l6.n_2.M(owner, this.label);
            }
            String markdown = this.renderer.a(root, index, row);

            kf.d_2.b(
                    markdown,
                    this.icon,
                    null,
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
                    131068
            );
        } else {
            ((d1.v_2) workingComposer).W();
        }
        return Unit.INSTANCE;
    }
}
