/*
 * Composes a label row: when showIndicator is set it first emits an indicator, then the label text
 * in textColor with a style read from the composer. The indicator's colour depends on the focus
 * state and the selected flag. Focus is read from a MutableState during composition, so a change
 * to that state causes this content to recompose. When the composer reports nothing to do, the
 * body is skipped and only composerImpl.W() runs.
 */
package app.ui.content;

import r1.Modifier;
import ua.Function2;
import ea.Unit;
import app.dispatch2.Composer;
import app.dispatch2.ComposerImpl;
import app.dispatch2.MutableState;
import app.dispatch2.w_2;
import app.theme.AppColors;

public final class TextLabelContent implements Function2 {
    public final boolean showIndicator;
    public final boolean selected;
    public final String label;
    public final long textColor;
    /**
     * Holds a Boolean; it is unboxed when read below, so it must not hold null while showIndicator
     * is true.
     */
    public final MutableState focusedState;

    public TextLabelContent(boolean z, boolean z2, String str, long j, MutableState mutableState) {
        this.showIndicator = z;
        this.selected = z2;
        this.label = str;
        this.textColor = j;
        this.focusedState = mutableState;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // z is false only when the two low bits of the mask equal 2; z and the low bit go to
        // composerImpl.T, and its result picks the composing branch or the else branch.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(i, z)) {
            r1.i_2 verticalAlignment = r1.c_2.q;
            c0.q1_2 rowMeasurePolicy = c0.o1_2.a(c0.h_2.h(8), verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.T);
            d1.s1_2 localMap = composerImpl.l();
            r1.o_2 companion = r1.o_2.a;
            Modifier contentModifier = r1.a_2.c(composerImpl, companion);
            r2.h_2.d.getClass();
            r2.f_2 constructor = r2.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.q0();
            }
            w_2.G(composerImpl, rowMeasurePolicy, r2.g_2.f);
            w_2.G(composerImpl, localMap, r2.g_2.e);
            w_2.x(composerImpl, hashCode, r2.g_2.g);
            w_2.C(composerImpl, r2.g_2.h);
            w_2.G(composerImpl, contentModifier, r2.g_2.d);
            if (this.showIndicator) {
                // Each branch opens its own group key, so the indicator and no-indicator paths
                // stay separate across recompositions.
                composerImpl.c0(1142837615);
                Modifier indicatorModifier = c0.u1_2.n(companion, 12);
                long color;
                // AppColors.textMuted is used only when the item is neither focused nor selected;
                // if either holds, the other colour is used.
                if (!(Boolean) this.focusedState.getValue() && !this.selected) {
                    composerImpl.c0(1699439965);
                    composerImpl.p(false);
                    color = AppColors.textMuted;
                } else {
                    color = mc.i_2.i(composerImpl, 1699439035, composerImpl, false);
                }
                a1.b2_2.a(indicatorModifier, color, (float) 1.5, 0L, 0, 0.0F, composerImpl, 390, 56);
                composerImpl.p(false);
            } else {
                // This branch opens and closes an empty group, so the group keys stay balanced
                // with the indicator branch.
                composerImpl.c0(1143117266);
                composerImpl.p(false);
            }
            c3.o0_2 textStyle = ((n5.j2_2) composerImpl.j(n5.k2_2.a)).m;
            n5.i2_2.b(this.label, null, this.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65530);
            // Closes the node begun by the g0 call above; the body between them must emit in a
            // fixed order.
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }
}
