/*
 * Composable lambda that draws one of twelve screen pieces, from stream cards and poster rows to
 * comment overlays and a custom layout node. Each constructor stores four values in payload and
 * callbackA to callbackC and either fixes kind or receives it. invoke switches on kind, casts the
 * four fields to the types that branch needs and calls the matching composable. Because the same
 * fields hold different types for different kinds, a constructor and its branch must agree on
 * which field carries which value.
 */
package app.ui.compose4;

import com.sysalin.tv.domain.model.Stream;
import com.sysalin.tv.domain.model.TraktCommentReview;

import app.catalog.DiscoverPlaceholders;
import app.catalog.DiscoverViewModel;

import androidx.compose.runtime.Composer;
import app.dispatch2.ComposerCompanion;
import app.dispatch2.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.home.ContinueWatchingMerger;

import app.lambda.BackgroundDefaults;

import app.library.ActionAdapter;

import app.platform.ConnectionGuard;

import app.player2.PlayerUtils;
import app.player2.SegmentMarker;

import app.stream.StreamScreenViewModel;

import app.ui.UiBlocks;
import app.ui.content.PosterCardStyle;
import app.ui.detail.CommentOverlayEvent;
import app.ui.stream.StreamUtilsKt;

import remeasure.RemeasureAdapter;

import kotlin.Unit;

import component.AppComponent;

import androidx.compose.runtime.internal.ComposableLambda;

import models.ItemModel;

import screens.ItemScreens;

import rows.PosterRows;

import bounds.BoundsCalculator;

import holder.StateHolderSource;

import modifier.Alignment;
import modifier.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import node.ComposeUiNode;
import node.ComposeUiNodeCompanion;
import node.ComposeUiNodeConstructor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class ScreenLambda implements Function2 {
    /**
     * Main value for the branch: a Stream, list, view model, modifier, name or other model,
     * depending on kind.
     */
    public final Object payload;
    public final Object callbackC;
    public final Object callbackA;
    /**
     * Selects the branch in invoke; the typed constructors set it to 3, 4, 6, 8 or 10, and the two
     * generic constructors take it as an argument.
     */
    public final int kind;
  public final Object callbackB;
  
    /**
     * Kind 10: connectionGuard goes to callbackC and getter to callbackB, matching the casts in
     * case 10.
     */
    public ScreenLambda(Stream stream, Function0 mutate, ConnectionGuard connectionGuard, Function0 getter, int changed) {
        this.kind = 10;
        this.payload = stream;
        this.callbackA = mutate;
        this.callbackC = connectionGuard;
        this.callbackB = getter;
    }
  
    /**
     * Kind 6: modifier in payload, state in callbackA, child content in callbackB and the holder
     * source in callbackC.
     */
    public ScreenLambda(Modifier payloadA, MutableState vc, ComposableLambda  inCompose,StateHolderSource   payload) {
        this.kind = 6;
        this.payload = payloadA;
        this.callbackA = vc;
        this.callbackB = inCompose;
        this.callbackC = payload;
    }
  
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Labels match by value, so default, although listed first, only catches kinds outside 0
        // to 10, such as 11 or -1.
        switch (kind) {
            default: {
                // The fields must hold an ItemModel, a String, a Function3 and a Function2, or
                // these casts throw ClassCastException here rather than at construction.
                ItemModel item = (ItemModel) payload;
                String label = (String) callbackA;
                Function3 function33 = (Function3) callbackB;
                Function2 function2 = (Function2) callbackC;
                Composer composer_6 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags_9 = RecomposeScopeImplKt.updateChangedFlags(1);
                ItemScreens.itemSection(item, label, function33, function2, composer_6, flags_9);
                break;
            }
            case 0: {
                // Payload is the order item, and callbackA, callbackB and callbackC are the move
                // up, move down and remove callbacks.
                final CatalogOrderItem orderItem = (CatalogOrderItem) payload;
                final Function0 onMoveUp = (Function0) callbackA;
                final Function0 onMoveDown = (Function0) callbackB;
                final Function0 onRemove = (Function0) callbackC;
                final Composer f = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AddonScreensKt.actionRow(orderItem, onMoveUp, onMoveDown, onRemove, f, flags);
                break;
            }
            case 1: {
                List title = (List) payload;
                PosterCardStyle right = (PosterCardStyle) callbackA;
                ConnectionGuard definition = (ConnectionGuard) callbackB;
                Function1 connection = (Function1) callbackC;
                Composer packageName = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int composerRow = RecomposeScopeImplKt.updateChangedFlags(433);
                PosterRows.posterRows(title, right, definition, connection, packageName, composerRow);
                break;
            }
            case 2: {
                // Here callbackB holds the AppComponent and callbackA the Function0, which fits
                // the generic constructor that takes callbackB before the Function0 callbackA.
                TraktCommentReview traktCommentReview = (TraktCommentReview) payload;
                AppComponent appComponent = (AppComponent) callbackB;
                Function0 function00 = (Function0) callbackA;
                final Modifier title = (Modifier) callbackC;
                Composer right = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags_1 = RecomposeScopeImplKt.updateChangedFlags(1);
                CommentOverlayEvent.commentReview(traktCommentReview, appComponent, function00, title, right, flags_1);
                break;
            }
            case 3: {
                // Payload is a name and callbackC a second String, both filled by the kind 3
                // constructor; callbackA is the dismiss callback and callbackB the remove
                // callback.
                String name = (String) payload;
                String removeCallback = (String) callbackC;
                Function0 onDismiss = (Function0) callbackA;
                Function0 onRemove = (Function0) callbackB;
                Composer definition = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags_2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CommentOverlayEvent.commentActions(name, removeCallback, onDismiss, onRemove, definition, flags_2);
                break;
            }
            case 4: {
                // callbackA is the title callback and payload the card style, as the kind 4
                // constructor stores them.
                Function0 title = (Function0) callbackA;
                PosterCardStyle right = (PosterCardStyle) payload;
                ConnectionGuard supplyEdge = (ConnectionGuard) callbackB;
                Modifier emitExtras = (Modifier) callbackC;
                Composer definition = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags_3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ContinueWatchingMerger.continueWatchingRow(title, right, supplyEdge, emitExtras, definition, flags_3);
                break;
            }
            case 5: {
                // callbackB and callbackC are both Function3 and callbackA is a Function0;
                // segmentControls receives them in the order B, A, C.
                SegmentMarker segmentMarker = (SegmentMarker) payload;
                Function3 function30 = (Function3) callbackB;
                Function0 function01 = (Function0) callbackA;
                Function3 composer = (Function3) callbackC;
                Composer f = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags_4 = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerUtils.segmentControls(segmentMarker, function30, function01, composer, f, flags_4);
                break;
            }
            case 6: {
                Modifier modifier = (Modifier) payload;
                MutableState vc = (MutableState) callbackA;
                ComposableLambda inCompose = (ComposableLambda) callbackB;
                StateHolderSource holderSource = (StateHolderSource) callbackC;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // diff is true unless the low two bits equal 2. For example, changedArg 2 gives
                // diff false and lowBit 0, while 3 gives diff true and lowBit 1.
                boolean diff = (intValue & 3) != 2;
                int lowBit = intValue & 1;
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                // If shouldExecute declines, the group is skipped through skipToGroupEnd and
                // nothing below runs.
                if (composerImpl.shouldExecute(lowBit, diff)) {
                    // The first remembered slot is read; while it is still Empty, an ActionAdapter
                    // over vc is created and stored, so later passes get the same adapter back.
                    Object fullKeyLookup = composerImpl.rememberedValue();
                    Object empty = ComposerCompanion.Empty;
                    if (fullKeyLookup == empty) {
                        fullKeyLookup = new ActionAdapter(vc, 18);
                        composerImpl.updateRememberedValue(fullKeyLookup);
                    }
                    
                    final Modifier onBounds = BoundsCalculator.onBounds(modifier, (Function1) fullKeyLookup);
                    Object emptyCheck = BackgroundDefaults.defaultBackground(Alignment.DEFAULT, true);
                    // Long.hashCode folds the 64-bit key hash into an int by XORing its high and
                    // low halves; e.g. 0x100000002 becomes 1 ^ 2 = 3.
                    int compoundInt = Long.hashCode(composerImpl.compoundKeyHash);
                    // The hash, layout state and materialized modifier are all read before
                    // startNode, so they reflect the composer as it stands before the new node
                    // begins.
                    Object layoutState = composerImpl.layoutState();
                    final Modifier materialized = ComposedModifierKt.materialize(composerImpl, onBounds);
                    ComposeUiNodeCompanion.creator.getClass();
                    final ComposeUiNodeConstructor nodeConstructor = ComposeUiNode.constructor;
                    composerImpl.startNode();
                    // When inserting, a new node is created from ComposeUiNode's constructor;
                    // otherwise the existing node at this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    
                    // Values are applied in a fixed sequence: the background default, layout state
                    // and key hash, then initNode, then the modifier, so the modifier is set only
                    // after the node's init block.
                    ComposerKt.setNode(composerImpl, emptyCheck, ComposeUiNode.setClickable);
                    ComposerKt.setNode(composerImpl, layoutState, ComposeUiNode.setLayoutState);
                    ComposerKt.setIntNode(composerImpl, compoundInt, ComposeUiNode.setCompositeKeyHash);
                    ComposerKt.initNode(composerImpl, ComposeUiNode.initBlock);
                    ComposerKt.setNode(composerImpl, materialized, ComposeUiNode.setModifier);
                    // The child content runs with changed 0 while the node group is still open.
                    inCompose.invoke(composerImpl, Integer.valueOf(0));
                    // The second remembered slot is handled like the first: a RemeasureAdapter
                    // over vc is created once and then reused.
                    Object fullKeyLookup_1 = composerImpl.rememberedValue();
                    if (fullKeyLookup_1 == empty) {
                        fullKeyLookup_1 = new RemeasureAdapter(vc, 29);
                        composerImpl.updateRememberedValue(fullKeyLookup_1);
                    }
                    
                    // The holder source receives that adapter with the constant 6 as its flags,
                    // still inside the node group.
                    holderSource.holderContent((Function0) fullKeyLookup_1, composerImpl,  6);
                    // Pairs with startNode above; both run only on the executed path.
                    composerImpl.endGroup(true);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Payload is the error message, callbackA a Function1, callbackB a ConnectionGuard
                // and callbackC the modifier.
                String errorMessage = (String) payload;
                Function1 level = (Function1) callbackA;
                ConnectionGuard connectionGuard = (ConnectionGuard) callbackB;
                final Modifier context = (Modifier) callbackC;
                Composer composer_1 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags_5 = RecomposeScopeImplKt.updateChangedFlags(433);
                UiBlocks.messageDialog(errorMessage, level, connectionGuard, context, composer_1, flags_5);
                break;
            }
            case 8: {
                // The two Function3 values come from callbackB and callbackC and the Function0
                // from callbackA, as the kind 8 constructor stores them.
                DiscoverViewModel discoverViewModel = (DiscoverViewModel) payload;
                Function3 function32 = (Function3) callbackB;
                Function3 composer_2 = (Function3) callbackC;
                Function0 function04 = (Function0) callbackA;
                Composer composer_3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags_6 = RecomposeScopeImplKt.updateChangedFlags(1);
                DiscoverPlaceholders.discoverContent(discoverViewModel, function32, composer_2, function04, composer_3, flags_6);
                break;
            }
            case 9: {
                StreamScreenViewModel viewModel = (StreamScreenViewModel) payload;
                Function0 isNeeded = (Function0) callbackA;
                Function1 isSupervisor = (Function1) callbackB;
                Function1 isolate = (Function1) callbackC;
                Composer composer_4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags_7 = RecomposeScopeImplKt.updateChangedFlags(1);
                StreamUtilsKt.StreamsScreen(viewModel, isNeeded, isSupervisor, isolate, composer_4, flags_7);
                break;
            }
            
            case 10: {
                // StreamCard receives callbackA, callbackC and callbackB in that order, as the
                // kind 10 constructor laid them out.
                Stream stream = (Stream) payload;
                Function0 mutate = (Function0) callbackA;
                ConnectionGuard connectionGuard_1 = (ConnectionGuard) callbackC;
                Function0 getter = (Function0) callbackB;
                Composer composer_5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags_8 = RecomposeScopeImplKt.updateChangedFlags(1);
                StreamUtilsKt.StreamCard(stream, mutate, connectionGuard_1, getter, composer_5, flags_8);
                break;
            }
        }
        
        return Unit.INSTANCE;
    }

    /**
     * Generic form: the caller picks kind and must fill payload and callbackA to callbackC with
     * the types that branch casts to.
     */
    public ScreenLambda(Object payload, Object callbackA, Object callbackB, Object callbackC, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
    }

    /**
     * Second generic form: its second argument goes to callbackB and the Function0 third argument
     * to callbackA, which fits branches such as 2 and 5.
     */
    public ScreenLambda(Object payload, Object callbackB, Function0 callbackA, Object callbackC, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.callbackB = callbackB;
        this.callbackA = callbackA;
        this.callbackC = callbackC;
    }

    /**
     * Kind 3: the second String is kept in callbackC, and onDismiss and onRemove in callbackA and
     * callbackB.
     */
    public ScreenLambda(String name, String removeCallback, Function0 onDismiss, Function0 onRemove, int changed) {
        this.kind = 3;
        this.payload = name;
        this.callbackC = removeCallback;
        this.callbackA = onDismiss;
        this.callbackB = onRemove;
    }

    /**
     * Kind 8: the Function0 comes last in the argument list but is stored in callbackA, where case
     * 8 reads it.
     */
    public ScreenLambda(DiscoverViewModel discoverViewModel, Function3 callbackB, Function3 callbackC, Function0 callbackA, int changed) {
        this.kind = 8;
        this.payload = discoverViewModel;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.callbackA = callbackA;
    }

    /**
     * Kind 4: the title callback is stored in callbackA and the card style in payload, the reverse
     * of the argument order.
     */
    public ScreenLambda(Function0 title, PosterCardStyle style, ConnectionGuard connectionGuard, Modifier modifier, int changed) {
        this.kind = 4;
        this.callbackA = title;
        this.payload = style;
        this.callbackB = connectionGuard;
        this.callbackC = modifier;
    }
    
}
