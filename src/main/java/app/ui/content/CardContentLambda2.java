/*
 * Builds a card: a modifier chain is made from padding and shape, an outer layout node is emitted,
 * and inside it a node with a column measure policy holds the title text, the subtitle text when
 * present, and then the colors content. The callback built from shape is created once per
 * composition slot and reused on later passes. When the check on the changed bits fails, only
 * composer2.W() runs.
 */
package app.ui.content;

import app.dispatch2.h3_2;
import ui.theme.ColorTokens;

public final class CardContentLambda2 implements ua.n_2 {
    public final l1.e_2 colors;
    public final float padding;
    public final d1.c1_2 shape;
    public final String subtitle;
    public final String title;

    public CardContentLambda2(float padding, d1.c1_2 shape, String title, String subtitle, l1.e_2 colors) {
        this.padding = padding;
        this.shape = shape;
        this.title = title;
        this.subtitle = subtitle;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        d1.p_2 composer1 = (d1.p_2) composer;
        int intValue = ((Integer) changed).intValue();
        d1.v_2 composer2 = (d1.v_2) composer1;
        // Passes the low bit of changed and whether its low two bits differ from 2. Changed 2
        // gives 0 and false, and changed 3 gives 1 and true. The content is built only when T
        // returns true.
        if (composer2.T(intValue & 1, (intValue & 3) != 2)) {
            r1.o_2 modifierCompanion = r1.o_2.a;
            r1.r_2 sizedModifier = c0.u1_2.q(modifierCompanion, this.padding);
            // The same 16 feeds the three j0.f_2.b calls in the modifier chain and the c0.h_2.h
            // call for the inner node, so changing it alters all four together.
            float f10 = 16;
            r1.r_2 cardModifier = c0.b_2.x(w.m_2.i(w.m_2.g(v1.g_2.b(sizedModifier, j0.f_2.b(f10)), ColorTokens.getTextSecondary(composer2), j0.f_2.b(f10)), 1, ColorTokens.onBackground, j0.f_2.b(f10)), 24);
            // Cache the callback in the composition so it is created only once
            Object stateLambda = composer2.Q();
            // d1.o_2.a marks an empty slot. On the first pass, a variant-0 StateUpdateLambda built
            // from shape is stored with n0, and later passes reuse it, so it keeps the shape it
            // was built with.
            if (stateLambda == d1.o_2.a) {
                stateLambda = new StateUpdateLambda(this.shape, 0);
                composer2.n0(stateLambda);
            }
            r1.r_2 modifier = j2.c_2.e(cardModifier, (ua.k) stateLambda);
            p2.r0_2 measurePolicy = c0.o_2.d(r1.c_2.g, false);
            // These three values are read before the node starts and handed to the d1.w_2 calls
            // below. The inner node repeats the same steps.
            final int n10 = Long.hashCode(composer2.T);
            final d1.s1_2 composeLayoutState = composer2.l();
            final r1.r_2 element = r1.a_2.c(composer2, modifier);
            r2.h_2.d.getClass();
            final r2.f_2 composeUiNodeConstructor = r2.g_2.b;
            composer2.g0();
            // Depending on composer2.S, the node is either created from composeUiNodeConstructor
            // or q0 is called. The inner node makes the same choice.
            if (composer2.S) {
                composer2.k(composeUiNodeConstructor);
            } else {
                composer2.q0();
            }
            d1.w_2.G(composer2, measurePolicy, r2.g_2.f);
            d1.w_2.G(composer2, composeLayoutState, r2.g_2.e);
            d1.w_2.x(composer2, n10, r2.g_2.g);
            d1.w_2.C(composer2, r2.g_2.h);
            d1.w_2.G(composer2, element, r2.g_2.d);
            c0.y_2 columnMeasurePolicy = c0.w_2.a(c0.h_2.h(f10), r1.c_2.s, composer2, 6);
            final int n11 = Long.hashCode(composer2.T);
            final d1.s1_2 composeLayoutState2 = composer2.l();
            final r1.r_2 element2 = r1.a_2.c(composer2, modifierCompanion);
            composer2.g0();
            if (composer2.S) {
                composer2.k(composeUiNodeConstructor);
            } else {
                composer2.q0();
            }
            d1.w_2.G(composer2, columnMeasurePolicy, r2.g_2.f);
            d1.w_2.G(composer2, composeLayoutState2, r2.g_2.e);
            v1.n_2.i(n11, composer2, r2.g_2.g, composer2, r2.g_2.h);
            d1.w_2.G(composer2, element2, r2.g_2.d);
            h3_2 themeLocal = n5.k2_2.a;
            c3.o0_2 titleStyle = ((n5.j2_2) composer2.j(themeLocal)).g;
            n5.i2_2.b(this.title, null, ColorTokens.focusRing, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer2, 0x180, 0xc30, 0xd7fa);
            String subtitle = this.subtitle;
            // Both branches open a group with a different key and close it with p(false), so the
            // group count stays the same whether or not subtitle is null.
            if (subtitle != null) {
                composer2.c0(314409940);
                c3.o0_2 subtitleStyle = ((n5.j2_2) composer2.j(themeLocal)).k_2;
                n5.i2_2.b(subtitle, null, ColorTokens.focusBackground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer2, 0x180, 0, 0xfffa);
                composer2.p(false);
            } else {
                composer2.c0(314615191);
                composer2.p(false);
            }
            // colors is invoked last, with c0.z.a and 6, so its content follows the title and
            // subtitle inside the inner node.
            colors.invoke(c0.z.a, composer2, Integer.valueOf(0x6));
            // There is one p(true) for each of the two g0 sequences above, inner first. Adding or
            // removing a node level needs a matching change here.
            composer2.p(true);
            composer2.p(true);
        } else {
            composer2.W();
        }
        return ea.f0_2.a;
    }
}
