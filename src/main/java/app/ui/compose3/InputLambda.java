/*
 * Two separate calls share this class, and the variant is fixed by which constructor ran. Variant
 * 0 replays a kf.d_2.e call with the captured label, owner, modifier, colors and content. Variant
 * 1 builds a layout node inline: it remembers a setter for the title state, attaches it to the
 * modifier, writes density, layout state, key hash and modifier into the node, then runs the
 * action and the style content.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.library.MutableStateSetter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputLambda implements Function2 {
    public final int variant;
    /**
     * Untyped slots: variant 0 stores a String, a wf.a_2, a c3.o0_2 and a c3.p_2 here, while
     * variant 1 stores a d1.c1_2, an l1.e_2, an r0.c_2 and a ua.a_2, and invoke casts them back to
     * match.
     */
    public final Object title;
    public final Object action;
    public final Modifier modifier;
    public final Object style;
    public final Object content;

    public InputLambda(String title, wf.a_2 action, Modifier modifier, c3.o0_2 style, c3.p_2 content, int changed) {
        this.variant = 0;
        this.title = title;
        this.action = action;
        this.modifier = modifier;
        this.style = style;
        this.content = content;
    }

    public InputLambda(Modifier modifier, d1.c1_2 title, l1.e_2 action, r0.c_2 style, ua.a_2 content) {
        this.variant = 1;
        this.modifier = modifier;
        this.title = title;
        this.action = action;
        this.style = style;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                String label = (String) this.title;
                wf.a_2 owner = (wf.a_2) this.action;
                c3.o0_2 colors = (c3.o0_2) this.style;
                c3.p_2 content = (c3.p_2) this.content;
                Composer workingComposer = (Composer) composer;

                int newChanged = d1.w_2.J(1);
                kf.d_2.e(label, owner, this.modifier, colors, content, workingComposer, newChanged);
                return Unit.INSTANCE;
            }
            default: {
                d1.c1_2 title = (d1.c1_2) this.title;
                l1.e_2 action = (l1.e_2) this.action;
                r0.c_2 style = (r0.c_2) this.style;
                ua.a_2 content = (ua.a_2) this.content;
                Composer workingComposer = (Composer) composer;

                // Unlike variant 0, this branch reads the changed bits from invoke's second
                // argument, which must be an Integer. Example: 2 gives flag false and flag2 0,
                // while 3 gives flag true and flag2 1.
                int newChanged = (Integer) changed;
                boolean flag = (newChanged & 3) != 2;
                int flag2 = newChanged & 1;

                if (((d1.v_2) workingComposer).T(flag2, flag)) {
                    // The state-updating callback is created once and remembered.
                    Object changeCallback = ((d1.v_2) workingComposer).Q();
                    Object changeCallback2;
                    // The value read back is compared with the sentinel d1.o_2.a. Only on a match
                    // is a new MutableStateSetter over title built and stored with n0, so later
                    // passes reuse that same instance.
                    if (changeCallback == d1.o_2.a) {
                        changeCallback2 = new MutableStateSetter(title, 3);
                        ((d1.v_2) workingComposer).n0(changeCallback2);
                    } else {
                        changeCallback2 = changeCallback;
                    }
                    ua.k changeCallback3 = (ua.k) changeCallback2;
                    Modifier modifier = p2.z.n(this.modifier, changeCallback3);
                    p2.r0_2 density = c0.o_2.d(r1.c_2.g, true);
                    // Long.hashCode XORs the high and low 32-bit halves, so a value of 0x100000002
                    // gives 3.
                    int compositeKeyHash = Long.hashCode(((d1.v_2) workingComposer).T);
                    d1.s1_2 layoutState = ((d1.v_2) workingComposer).l();
                    Modifier modifier2 = r1.a_2.c((d1.v_2) workingComposer, modifier);
                    r2.f_2 constructor = r2.g_2.b;
                    ((d1.v_2) workingComposer).g0();
                    if (((d1.v_2) workingComposer).S) {
                        ((d1.v_2) workingComposer).k(constructor);
                    } else {
                        ((d1.v_2) workingComposer).q0();
                    }
                    d1.w_2.G((d1.v_2) workingComposer, density, r2.g_2.f);
                    d1.w_2.G((d1.v_2) workingComposer, layoutState, r2.g_2.e);
                    d1.w_2.x((d1.v_2) workingComposer, compositeKeyHash, r2.g_2.g);
                    d1.w_2.C((d1.v_2) workingComposer, r2.g_2.h);
                    d1.w_2.G((d1.v_2) workingComposer, modifier2, r2.g_2.d);
                    // The action runs with changed bits 0 and style.b with 6, both only after the
                    // five property writes above.
                    action.invoke(workingComposer, 0);
                    style.b(content, (d1.v_2) workingComposer, 6);
                    ((d1.v_2) workingComposer).p(true);
                } else {
                    ((d1.v_2) workingComposer).W();
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
