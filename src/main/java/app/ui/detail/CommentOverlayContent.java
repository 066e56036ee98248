/*
 * Emits the full-screen comment overlay as a composable body: a Box with a three-colour linear
 * gradient background and a key handler, holding an AnimatedContent that swaps content when the
 * review changes and, aligned top-end, a fixed-width focusable Column with a logo and a hint line.
 * The captured flags and callbacks feed the key handler, the index feeds the transition spec, and
 * the two focus requesters are shared between the animated content and the header column's focus
 * setup. Nodes are opened box first and column second, then closed in reverse, so that nesting
 * order must be kept.
 */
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
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.LoweredCalls;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.graphics.Color;
import kotlin.collections.CollectionsKt;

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
        // shouldCompose is false only when the two low bits of the changed argument equal 2, and
        // bit 0 goes in as the second argument. For example 2 gives false and 0, letting the
        // composer skip, while 3 gives true and 1, forcing the body to run.
        boolean shouldCompose = (intValue & 3) != 2;
        int skipFlag = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Color[] colorArr = new Color[3];
            colorArr[0] = LoweredCalls.Color_box(ColorKt.Color(4278650631L));
            colorArr[1] = LoweredCalls.Color_box(ColorKt.Color(4279242768L));
            colorArr[2] = LoweredCalls.Color_box(ColorKt.Color(4279571733L));
            List colors = CollectionsKt.listOf(colorArr);
            // The gradient fills the whole fillMaxSize area as a rectangle at full alpha, and the
            // later padding and key modifiers are chained onto it.
            Modifier backgroundModifier = BackgroundKt.background(fillMaxSize, LoweredCalls.Brush_linearGradient(colors, 0L, 9187343241974906880L, 0), RectangleShapeKt.getRectangleShape(), 1.0f);
            boolean isVisible = this.isVisible;
            Function0 onBack = this.onBack;
            boolean enabled = this.enabled;
            boolean hasNext = this.hasNext;
            Function0 onReply = this.onReply;
            // The non-short-circuit | makes every changed call run, so each of the five inputs is
            // checked on every pass; with || the later calls would be skipped whenever an earlier
            // one returned true.
            boolean zG = composerImpl.changed(isVisible) | composerImpl.changed(onBack) | composerImpl.changed(enabled) | composerImpl.changed(hasNext) | composerImpl.changed(onReply);
            Object objQ = composerImpl.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The key handler is rebuilt when any of the five inputs changed, or on first
            // composition when the slot still holds Composer's empty marker; otherwise the earlier
            // instance is reused.
            if (zG || objQ == emptySlot) {
                objQ = new ClickableLambda(isVisible, onBack, enabled, hasNext, onReply);
                composerImpl.updateRememberedValue(objQ);
            }
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(backgroundModifier, (Function1) objQ);
            float verticalPadding = 10;
            Modifier paddedModifier = LoweredCalls.padding(keyModifier, 24, verticalPadding);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Layout-node emission: a new node is created while the composer is inserting,
            // otherwise the existing one is reused, and then measure policy, composition locals,
            // key hash and modifier are written onto it in this order.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            LoweredCalls.Updater_set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            LoweredCalls.Updater_set(composerImpl, localMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            LoweredCalls.Updater_init(composerImpl, Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            Function1 nodeUpdater = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            LoweredCalls.Updater_reconcile(composerImpl, nodeUpdater);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            LoweredCalls.Updater_set(composerImpl, materializedModifier, setModifier);
            // Starts again from fillMaxSize rather than the padded chain, so the animated content
            // gets no background or key handler of its own; it sits inside the box, which already
            // has both.
            Modifier transitionModifier = LoweredCalls.padding(fillMaxSize, 0.0F, 0.0F, verticalPadding, 0.0F, 11);
            int index = this.index;
            boolean indexChanged = composerImpl.changed(index);
            Object objQ2 = composerImpl.rememberedValue();
            // The transition spec depends only on index and is rebuilt only when index changes; a
            // new review with the same index reuses the old spec.
            if (indexChanged || objQ2 == emptySlot) {
                objQ2 = new SeasonPredicate(index, 3);
                composerImpl.updateRememberedValue(objQ2);
            }
            Function1 transitionSpec = (Function1) objQ2;
            FocusRequester state = this.state;
            FocusRequester listState = this.listState;
            // The content lambda is remembered under a fixed key with tracking on and captures
            // both focus requesters and hasNext; the lambda object is kept across passes while its
            // captured block is updated.
            ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(-1128293593, true, new CommentOverlayLambda(state, listState, hasNext), composerImpl, 0);
            // AnimatedContent uses the review as its target state, so a review that is not equal
            // to the current one starts a transition and an equal one does not; the label names
            // the transition.
            AnimatedContentKt.AnimatedContent(this.review, transitionModifier, transitionSpec, null, "comment_overlay_transition", null, (Function4) contentLambda, composerImpl, 1597488, 40);
            Alignment topEnd = Alignment.Companion.getTopEnd();
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion emptyModifier = Modifier.Companion;
            // align comes from BoxScope and positions the header at the top-end corner of the
            // enclosing box; a fresh chain is started from the plain Modifier.Companion for it.
            Modifier alignedModifier = boxScope.align(emptyModifier, topEnd);
            float headerWidth = 168;
            Modifier widthModifier = LoweredCalls.width(alignedModifier, headerWidth);
            float spacing = 4;
            // The header is 168 wide, carries the state focus requester and is focusable, so a
            // request through state can move focus onto it.
            Modifier focusableModifier = FocusableKt.focusable(FocusRequesterModifierKt.focusRequester(LoweredCalls.padding(widthModifier, 0.0F, 6, spacing, 0.0F, 9), state), true, null);
            Object obj4 = composerImpl.rememberedValue();
            // Remembered with no keys, so the focus-properties handler is built once on first
            // composition and keeps the listState it captured then, even if a later pass supplies
            // a different requester.
            if (obj4 == emptySlot) {
                obj4 = new CompanyFocusHandler(listState, 6);
                composerImpl.updateRememberedValue(obj4);
            }
            Modifier columnModifier = FocusPropertiesKt.focusProperties(focusableModifier, (Function1) obj4);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getStart();
            // Children are spaced by 4 and aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LoweredCalls.spacedBy(spacing), centerHorizontally, composerImpl, 54);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            // The second node opens before the box is ended, which makes the column a child of the
            // box.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            LoweredCalls.Updater_set(composerImpl, columnPolicy, setMeasurePolicy);
            LoweredCalls.Updater_set(composerImpl, columnLocalMap, setLocalMap);
            LoweredCalls.Updater_set(composerImpl, Integer.valueOf(columnKeyHash), setCompositeKeyHash);
            LoweredCalls.Updater_reconcile(composerImpl, nodeUpdater);
            LoweredCalls.Updater_set(composerImpl, columnMaterialized, setModifier);
            // The wordmark is drawn 168 wide, matching the column, and tinted with white at 0.92
            // alpha; "Trakt" is its content description.
            Painter logoPainter = PainterResources_androidKt.painterResource(R.drawable.trakt_logo_wordmark, composerImpl, 0);
            Modifier logoModifier = LoweredCalls.width(emptyModifier, headerWidth);
            long white = ColorKt.Color(4294967295L);
            long logoTint = LoweredCalls.Color_copy(white, 0.92F);
            ImageKt.Image(logoPainter, "Trakt", logoModifier, null, null, 0.0F, LoweredCalls.ColorFilter_tint(logoTint, 5), composerImpl, 1573304, 56);
            // The hint text comes from a string resource and is drawn in bodySmall from the local
            // typography, in white at 0.34 alpha.
            String headerContext = StringResources_androidKt.stringResource(R.string.detail_comments_back_hint, composerImpl, 0);
            Modifier hintModifier = LoweredCalls.padding(emptyModifier, 18, 0.0F, 0.0F, 0.0F, 14);
            TextStyle textStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodySmall();
            TextKt.Text(headerContext, hintModifier, LoweredCalls.Color_copy(white, 0.34F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 432, 0,
                    65528);
            // The first endNode closes the column and the second closes the box; removing or
            // swapping either leaves the node tree unbalanced.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When skipping, nothing is emitted and the composer jumps past this group, keeping
            // the nodes emitted earlier.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
