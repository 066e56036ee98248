package app.ui.detail;

import app.ui.company.CompanyFocusHandler;
import app.sync.SeasonPredicate;
import com.sysalin.tv.domain.model.TraktCommentReview;
import com.skrcatelog.app.R;
import java.util.List;

public final class CommentOverlayContent implements ua.n_2 {
    public final boolean isVisible;
    public final ua.a_2 onBack;
    public final boolean enabled;
    public final boolean hasNext;
    public final ua.a_2 onReply;
    public final TraktCommentReview review;
    public final int index;
    public final w1.y_2 state;
    public final w1.y_2 listState;

    public CommentOverlayContent(boolean z, ua.a_2 function0, boolean z5, boolean z6, ua.a_2 function02, TraktCommentReview traktCommentReview, int i, w1.y_2 focusRequester, w1.y_2 focusRequester2) {
        this.isVisible = z;
        this.onBack = function0;
        this.enabled = z5;
        this.hasNext = z6;
        this.onReply = function02;
        this.review = traktCommentReview;
        this.index = i;
        this.state = focusRequester;
        this.listState = focusRequester2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        int intValue = (Integer) obj2;
        // shouldCompose is false only when the low two bits equal 2. T combines it with bit 0 to
        // choose between emitting the body and skipping to W.
        boolean shouldCompose = (intValue & 3) != 2;
        int skipFlag = intValue & 1;
        d1.v_2 composerImpl = (d1.v_2) composer;
        if (composerImpl.T(skipFlag, shouldCompose)) {
            c0.d0_2 fillMaxSize = c0.u1_2.c;
            y1.u_2[] colorArr = new y1.u_2[3];
            colorArr[0] = new y1.u_2(y1.b0_2.e(4278650631L));
            colorArr[1] = new y1.u_2(y1.b0_2.e(4279242768L));
            colorArr[2] = new y1.u_2(y1.b0_2.e(4279571733L));
            List colors = kf.l_2.a0(colorArr);
            r1.r_2 backgroundModifier = w.m_2.f(fillMaxSize, new y1.f0_2(0L, 9187343241974906880L, null, colors), null, 6);
            boolean isVisible = this.isVisible;
            ua.a_2 onBack = this.onBack;
            boolean enabled = this.enabled;
            boolean hasNext = this.hasNext;
            ua.a_2 onReply = this.onReply;
            // The key handler is rebuilt when any of the five captured values changes or the slot
            // is still empty. Otherwise the cached ClickableLambda from Q is reused across
            // recompositions.
            boolean zG = composerImpl.g(isVisible) | composerImpl.f(onBack) | composerImpl.g(enabled) | composerImpl.g(hasNext) | composerImpl.f(onReply);
            Object objQ = composerImpl.Q();
            d1.h_2 emptySlot = d1.o_2.a;
            if (zG || objQ == emptySlot) {
                objQ = new ClickableLambda(isVisible, onBack, enabled, hasNext, onReply);
                composerImpl.n0(objQ);
            }
            r1.r_2 keyModifier = j2.c_2.e(backgroundModifier, (ua.k) objQ);
            float verticalPadding = 10;
            r1.r_2 paddedModifier = c0.b_2.y(keyModifier, 24, verticalPadding);
            p2.r0_2 boxPolicy = c0.o_2.d(r1.c_2.g, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            d1.s1_2 localMap = composerImpl.l();
            r1.r_2 materializedModifier = r1.a_2.c(composerImpl, paddedModifier);
            r2.f_2 nodeConstructor = r2.g_2.b;
            // Starts the Box node. When S is set, k builds a new node; otherwise q0 reuses the
            // existing one. The setters below then apply to that node.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            r2.e_2 setMeasurePolicy = r2.g_2.f;
            d1.w_2.G(composerImpl, boxPolicy, setMeasurePolicy);
            r2.e_2 setLocalMap = r2.g_2.e;
            d1.w_2.G(composerImpl, localMap, setLocalMap);
            r2.e_2 setCompositeKeyHash = r2.g_2.g;
            d1.w_2.x(composerImpl, Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            r2.d_2 nodeUpdater = r2.g_2.h;
            d1.w_2.C(composerImpl, nodeUpdater);
            r2.e_2 setModifier = r2.g_2.d;
            d1.w_2.G(composerImpl, materializedModifier, setModifier);
            r1.r_2 transitionModifier = c0.b_2.B(fillMaxSize, 0.0F, 0.0F, verticalPadding, 0.0F, 11);
            int index = this.index;
            // SeasonPredicate is recreated only when index changes, so the transition spec stays
            // the same object between recompositions with an unchanged index.
            boolean indexChanged = composerImpl.d(index);
            Object objQ2 = composerImpl.Q();
            if (indexChanged || objQ2 == emptySlot) {
                objQ2 = new SeasonPredicate(index, 3);
                composerImpl.n0(objQ2);
            }
            ua.k transitionSpec = (ua.k) objQ2;
            w1.y_2 state = this.state;
            w1.y_2 listState = this.listState;
            l1.e_2 contentLambda = l1.f_2.d(-1128293593, new CommentOverlayLambda(state, listState, hasNext), composerImpl);
            t.i_2.a(this.review, transitionModifier, transitionSpec, null, "comment_overlay_transition", null, contentLambda, composerImpl, 1597488);
            r1.j_2 topEnd = r1.c_2.i;
            c0.t_2 boxScope = c0.t_2.a;
            r1.o_2 emptyModifier = r1.o_2.a;
            r1.r_2 alignedModifier = boxScope.a(emptyModifier, topEnd);
            // The column and the logo share headerWidth 168, so the logo spans the full column
            // width.
            float headerWidth = 168;
            r1.r_2 widthModifier = c0.u1_2.q(alignedModifier, headerWidth);
            float spacing = 4;
            r1.r_2 focusableModifier = w.m_2.q(w1.d_2.k(c0.b_2.B(widthModifier, 0.0F, 6, spacing, 0.0F, 9), state), false, null, 3);
            // This is cached with no key, so the first CompanyFocusHandler, with the listState it
            // captured, is kept for the life of this slot.
            Object obj4 = composerImpl.Q();
            if (obj4 == emptySlot) {
                obj4 = new CompanyFocusHandler(listState, 6);
                composerImpl.n0(obj4);
            }
            r1.r_2 columnModifier = w1.d_2.i(focusableModifier, (ua.k) obj4);
            r1.h_2 centerHorizontally = r1.c_2.s;
            // The Column is emitted inside the Box with the same node constructor and setters.
            // spacing 4 serves both its item gaps and the padding on focusableModifier.
            c0.y_2 columnPolicy = c0.w_2.a(c0.h_2.h(spacing), centerHorizontally, composerImpl, 54);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            d1.s1_2 columnLocalMap = composerImpl.l();
            r1.r_2 columnMaterialized = r1.a_2.c(composerImpl, columnModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.q0();
            }
            d1.w_2.G(composerImpl, columnPolicy, setMeasurePolicy);
            d1.w_2.G(composerImpl, columnLocalMap, setLocalMap);
            v1.n_2.i(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, nodeUpdater);
            d1.w_2.G(composerImpl, columnMaterialized, setModifier);
            d2.c_2 logoPainter = x0.f_2.i(composerImpl, R.drawable.trakt_logo_wordmark);
            r1.r_2 logoModifier = c0.u1_2.q(emptyModifier, headerWidth);
            long white = y1.u_2.d;
            long logoTint = y1.u_2.c(white, 0.92F);
            w.m_2.c(logoPainter, "Trakt", logoModifier, null, null, 0.0F, new y1.n_2(logoTint, 5), composerImpl, 1573304, 56);
            String headerContext = x0.g_2.i(composerImpl, R.string.detail_comments_back_hint);
            r1.r_2 hintModifier = c0.b_2.B(emptyModifier, 18, 0.0F, 0.0F, 0.0F, 14);
            c3.o0_2 textStyle = ((n5.j2_2) composerImpl.j(n5.k2_2.a)).l;
            n5.i2_2.b(headerContext, hintModifier, y1.u_2.c(white, 0.34F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 432, 0,
                    65528);
            // The first p(true) closes the Column and the second closes the Box. Dropping or
            // reordering either one leaves the node tree unbalanced.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            // A skipped composition emits nothing and keeps the previous output.
            composerImpl.W();
        }
        return ea.f0_2.a;
    }
}
