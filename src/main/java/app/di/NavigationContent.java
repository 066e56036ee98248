/*
 * Lays out the content area beside a navigation drawer. When run, it animates a start padding
 * toward paddingDp while expanded and toward 0 otherwise, and attaches a remembered preview key
 * handler. It emits a Box node anchored at top start. Inside the Box it provides whether
 * drawerState reads Open and which FocusRequester drawer items should target, then composes the
 * host content for the NavHostController and title. The key handler and the drawer-expanded value
 * both come from the drawerState captured at construction.
 */
package app.di;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.home.SelectKeyHandler;
import app.layout.ComposeLambdaFunction;

import app.lambda.u1_2;


import kotlin.Unit;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavHostController;
import app.compose.LoweredCalls;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationContent implements Function2 {
    public final boolean expanded;
    public final float paddingDp;
    public final n5.k0_2 drawerState;
    public final FocusManager modifier;
    public final MutableState contentState;
    public final FocusRequester scrollState;
    public final NavHostController items;
    public final String title;

    public NavigationContent(boolean expanded, float paddingDp, n5.k0_2 drawerState, FocusManager modifier, MutableState contentState, FocusRequester scrollState, NavHostController items, String title) {
        this.expanded = expanded;
        this.paddingDp = paddingDp;
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.contentState = contentState;
        this.scrollState = scrollState;
        this.items = items;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerObj, Object depth) {
        Composer composer = (Composer) composerObj;
        int flags = (Integer) depth;
        boolean closed = false;
        // flags & 3 equal to 2 means nothing changed; with the force bit at 0, the composer may
        // skip the whole block.
        boolean changed = (flags & 3) != 2;
        int forceFlag = flags & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changed, forceFlag)) {
            boolean final2 = this.expanded;
            // Animates the content's start padding as the drawer expands or collapses.
            State contentScope = LoweredCalls.animateDpAsState(final2 ? this.paddingDp : 0, AnimationSpecKt.tween(350, 0, EasingKt.getFastOutSlowInEasing()), "contentStartPadding", null, composerImpl, 432, 8);
            // Only the start edge gets the animated value. The Dp is read from the State here, so
            // each animation frame recomposes this block; for example, expanding with paddingDp 80
            // moves the start padding from 0 to 80 over 350 ms with no delay.
            Modifier modifier = LoweredCalls.padding(u1_2.c, ((Dp) contentScope.getValue()).getValue(), 0.0F, 0.0F, 0.0F);
            boolean expandedChanged = composerImpl.changed(final2);
            n5.k0_2 final3 = this.drawerState;
            boolean drawerChanged = expandedChanged | composerImpl.changedInstance(final3);
            FocusManager localComposer = this.modifier;
            boolean composer3 = drawerChanged | composerImpl.changedInstance(localComposer);
            Object composerKey = composerImpl.rememberedValue();
            // The handler is rebuilt when expanded, the drawerState instance or the FocusManager
            // changes, or on first composition when nothing is remembered yet. Otherwise the
            // stored handler is reused, so the modifier keeps the same function.
            if (composer3 || composerKey == Composer.Companion.getEmpty()) {
                SelectKeyHandler keyHandler = new SelectKeyHandler(final2, final3, localComposer, this.contentState, 1);
                composerImpl.updateRememberedValue(keyHandler);
                composerKey = keyHandler;
            }
            // Preview key events reach the handler before focused children see them.
            Modifier modifier3 = KeyInputModifierKt.onPreviewKeyEvent(modifier, (Function1) composerKey);
            // Box measure policy that aligns children at top start without propagating minimum
            // constraints.
            MeasurePolicy flags2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int composer4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap flags4 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier5 = ComposedModifierKt.materializeModifier(composerImpl, modifier3);
            ComposeUiNode.Companion.getClass();
            Function0 companion = ComposeUiNode.Companion.getConstructor();
            // A layout node is created on first insertion and reused on recomposition. The
            // updaters below push the measure policy, locals, key hash and modifier into it, and
            // endNode must close it after the content.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(companion);
            } else {
                composerImpl.useNode();
            }
            LoweredCalls.Updater_set(composerImpl, flags2, ComposeUiNode.Companion.getSetMeasurePolicy());
            LoweredCalls.Updater_set(composerImpl, flags4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            LoweredCalls.Updater_init(composerImpl, composer4, ComposeUiNode.Companion.getSetCompositeKeyHash());
            LoweredCalls.Updater_reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            LoweredCalls.Updater_set(composerImpl, modifier5, ComposeUiNode.Companion.getSetModifier());
            // LocalDrawerExpanded is true only when drawerState.a() returns Open; any other value
            // yields false. LocalFocusTarget carries scrollState to content that reads it.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{DrawerComponents.LocalDrawerExpanded.provides(final3.a() == n5.l0_2.Open ? true : closed), DrawerComponents.LocalFocusTarget.provides(this.scrollState)},
                    ComposableLambdaKt.rememberComposableLambda(-2130067562, true, new ComposeLambdaFunction(this.items, this.title, 12), composerImpl, 0), composerImpl, 56);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
