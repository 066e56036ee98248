package app.ui.compose3;

import app.dispatch2.w_2;
import ea.f0_2;
import ng.b_2;
import r1.r_2;
import j9.h_2;
import l1.e_2;
import app.codec.o0_2;

// Library code that R8 merged into app/ui/compose3/DispatchLambda2.java, moved here unchanged: the
// library's own copies run. Kind 0 is the restart lambda of multiplatform-markdown-renderer's
// MarkdownText (ng.b_2.l: content, ASTNode, style, modifier, content child type, annotator
// settings); kind 1, with the constructor that fixes it, is compose-runtime's ComposableLambdaImpl
// restart for its five-argument invoke (updateChangedFlags(changed) | 1).

/** The library kinds of DispatchLambda2 (invoke's kind-0 and kind-1 branches); not built. */
final class DispatchLambda2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int flags;

    /**
     * Builds the kind 1 form. The Boolean lands in third, which case 1 casts back to Boolean.
     */
    public DispatchLambda2(e_2 composableLambda, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = 1;
        this.first = composableLambda;
        this.second = obj;
        this.third = bool;
        this.fourth = obj2;
        this.fifth = obj3;
        this.sixth = obj4;
        this.flags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                wf.a_2 profileData = (wf.a_2) this.second;
                o0_2 textStyle = (o0_2) this.third;
                r_2 modifier = (r_2) this.fourth;
                h_2 rootPath = (h_2) this.fifth;
                c3.p_2 pinRetryContinuation = (c3.p_2) this.sixth;
                ((Number) obj2).intValue();
                b_2.l(str, profileData, textStyle, modifier, rootPath, pinRetryContinuation, (d1.p_2) obj, w_2.J(this.flags | 1));
                return f0_2.a;
            case 1:
                e_2 composableLambda = (e_2) this.first;
                Object obj3 = this.second;
                Boolean bool = (Boolean) this.third;
                Object obj4 = this.fourth;
                Object obj5 = this.fifth;
                Object obj6 = this.sixth;
                int i = this.flags;
                ((Number) obj2).intValue();
                // Unlike the other branches, the low bit is set on the result of w_2.J(i), not on
                // i before the call.
                composableLambda.d(obj3, bool, obj4, obj5, obj6, (d1.p_2) obj, w_2.J(i) | 1);
                return f0_2.a;
        }
        return null;
    }
}
