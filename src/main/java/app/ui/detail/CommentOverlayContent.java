package app.ui.detail;

import app.ui.company.CompanyFocusHandler;
import app.sync.SeasonPredicate;
import com.sysalin.tv.domain.model.TraktCommentReview;
import com.skrcatelog.app.R;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.tv.material3.TextKt;
import androidx.tv.material3.Typography;
import androidx.tv.material3.TypographyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.LinearGradient;

public final class CommentOverlayContent implements Function2 {
    public final boolean isVisible;
    public final Function0 onBack;
    public final boolean enabled;
    public final boolean hasNext;
    public final Function0 onReply;
    public final TraktCommentReview review;
    public final int index;
    public final FocusRequester state;
    public final FocusRequester listState;

    public CommentOverlayContent(boolean z, Function0 function0, boolean z5, boolean z6, Function0 function02, TraktCommentReview traktCommentReview, int i, FocusRequester focusRequester, FocusRequester focusRequester2) {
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
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // shouldCompose is false only when the low two bits equal 2. T combines it with bit 0 to
        // choose between emitting the body and skipping to W.
        boolean shouldCompose = (intValue & 3) != 2;
        int skipFlag = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
            c0.d0_2 fillMaxSize = c0.u1_2.c;
            y1.u_2[] colorArr = new y1.u_2[3];
            colorArr[0] = new y1.u_2(y1.b0_2.e(4278650631L));
            colorArr[1] = new y1.u_2(y1.b0_2.e(4279242768L));
            colorArr[2] = new y1.u_2(y1.b0_2.e(4279571733L));
            List colors = kf.l_2.a0(colorArr);
            Modifier backgroundModifier = w.m_2.f(fillMaxSize, new LinearGradient(0L, 9187343241974906880L, null, colors), null, 6);
            boolean isVisible = this.isVisible;
            Function0 onBack = this.onBack;
            boolean enabled = this.enabled;
            boolean hasNext = this.hasNext;
            Function0 onReply = this.onReply;
            // The key handler is rebuilt when any of the five captured values changes or the slot
            // is still empty. Otherwise the cached ClickableLambda from Q is reused across
            // recompositions.
            boolean zG = composerImpl.changed(isVisible) | composerImpl.changed(onBack) | composerImpl.changed(enabled) | composerImpl.changed(hasNext) | composerImpl.changed(onReply);
            Object objQ = composerImpl.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (zG || objQ == emptySlot) {
                objQ = new ClickableLambda(isVisible, onBack, enabled, hasNext, onReply);
                composerImpl.updateRememberedValue(objQ);
            }
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(backgroundModifier, (Function1) objQ);
            float verticalPadding = 10;
            Modifier paddedModifier = c0.b_2.y(keyModifier, 24, verticalPadding);
            p2.r0_2 boxPolicy = c0.o_2.d(r1.c_2.g, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            d1.s1_2 localMap = composerImpl.l();
            Modifier materializedModifier = r1.a_2.c(composerImpl, paddedModifier);
            r2.f_2 nodeConstructor = r2.g_2.b;
            // Starts the Box node. When S is set, k builds a new node; otherwise q0 reuses the
            // existing one. The setters below then apply to that node.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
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
            Modifier transitionModifier = c0.b_2.B(fillMaxSize, 0.0F, 0.0F, verticalPadding, 0.0F, 11);
            int index = this.index;
            // SeasonPredicate is recreated only when index changes, so the transition spec stays
            // the same object between recompositions with an unchanged index.
            boolean indexChanged = composerImpl.changed(index);
            Object objQ2 = composerImpl.rememberedValue();
            if (indexChanged || objQ2 == emptySlot) {
                objQ2 = new SeasonPredicate(index, 3);
                composerImpl.updateRememberedValue(objQ2);
            }
            Function1 transitionSpec = (Function1) objQ2;
            FocusRequester state = this.state;
            FocusRequester listState = this.listState;
            ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(-1128293593, true, new CommentOverlayLambda(state, listState, hasNext), composerImpl, 0);
            t.i_2.a(this.review, transitionModifier, transitionSpec, null, "comment_overlay_transition", null, contentLambda, composerImpl, 1597488);
            r1.j_2 topEnd = r1.c_2.i;
            c0.t_2 boxScope = c0.t_2.a;
            r1.o_2 emptyModifier = Modifier.Companion;
            Modifier alignedModifier = boxScope.a(emptyModifier, topEnd);
            // The column and the logo share headerWidth 168, so the logo spans the full column
            // width.
            float headerWidth = 168;
            Modifier widthModifier = c0.u1_2.q(alignedModifier, headerWidth);
            float spacing = 4;
            Modifier focusableModifier = w.m_2.q(FocusRequesterModifierKt.focusRequester(c0.b_2.B(widthModifier, 0.0F, 6, spacing, 0.0F, 9), state), false, null, 3);
            // This is cached with no key, so the first CompanyFocusHandler, with the listState it
            // captured, is kept for the life of this slot.
            Object obj4 = composerImpl.rememberedValue();
            if (obj4 == emptySlot) {
                obj4 = new CompanyFocusHandler(listState, 6);
                composerImpl.updateRememberedValue(obj4);
            }
            Modifier columnModifier = FocusPropertiesKt.focusProperties(focusableModifier, (Function1) obj4);
            r1.h_2 centerHorizontally = r1.c_2.s;
            // The Column is emitted inside the Box with the same node constructor and setters.
            // spacing 4 serves both its item gaps and the padding on focusableModifier.
            c0.y_2 columnPolicy = c0.w_2.a(c0.h_2.h(spacing), centerHorizontally, composerImpl, 54);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            d1.s1_2 columnLocalMap = composerImpl.l();
            Modifier columnMaterialized = r1.a_2.c(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            d1.w_2.G(composerImpl, columnPolicy, setMeasurePolicy);
            d1.w_2.G(composerImpl, columnLocalMap, setLocalMap);
            v1.n_2.i(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, nodeUpdater);
            d1.w_2.G(composerImpl, columnMaterialized, setModifier);
            d2.c_2 logoPainter = x0.f_2.i(composerImpl, R.drawable.trakt_logo_wordmark);
            Modifier logoModifier = c0.u1_2.q(emptyModifier, headerWidth);
            long white = y1.u_2.d;
            long logoTint = y1.u_2.c(white, 0.92F);
            w.m_2.c(logoPainter, "Trakt", logoModifier, null, null, 0.0F, new y1.n_2(logoTint, 5), composerImpl, 1573304, 56);
            String headerContext = x0.g_2.i(composerImpl, R.string.detail_comments_back_hint);
            Modifier hintModifier = c0.b_2.B(emptyModifier, 18, 0.0F, 0.0F, 0.0F, 14);
            TextStyle textStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).l;
            TextKt.Text(headerContext, hintModifier, y1.u_2.c(white, 0.34F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 432, 0,
                    65528);
            // The first p(true) closes the Column and the second closes the Box. Dropping or
            // reordering either one leaves the node tree unbalanced.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // A skipped composition emits nothing and keeps the previous output.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
