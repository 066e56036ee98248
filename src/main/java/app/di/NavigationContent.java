package app.di;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.home.SelectKeyHandler;
import app.layout.ComposeLambdaFunction;

import app.lambda.u1_2;


import kotlin.Unit;

import p2.r0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws the navigation container. The content start padding follows the drawer, and the drawer
 * state and focus target are supplied to the item list.
 */
public final class NavigationContent implements Function2 {
    public final boolean expanded;
    public final float paddingDp;
    public final n5.k0_2 drawerState;
    public final w1.k modifier;
    public final MutableState contentState;
    public final w1.y_2 scrollState;
    public final e5.h0_2 items;
    public final String title;

    public NavigationContent(boolean expanded, float paddingDp, n5.k0_2 drawerState, w1.k modifier, MutableState contentState, w1.y_2 scrollState, e5.h0_2 items, String title) {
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
        // Never reassigned, so the expanded value provided below comes only from the Open
        // comparison.
        boolean closed = false;
        boolean changed = (flags & 3) != 2;
        int forceFlag = flags & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changed, forceFlag)) {
            boolean final2 = this.expanded;
            // Animates the content's start padding as the drawer expands or collapses.
            State contentScope = u.e_2.a(final2 ? this.paddingDp : 0, u.d_2.o(350, 6, null), "contentStartPadding", composerImpl, 432, 8);
            // Only the start padding takes the animated value. The other three sides are passed as
            // 0.
            r1.r_2 modifier = c0.b_2.B(u1_2.c, ((o3.f_2) contentScope.getValue()).g, 0.0F, 0.0F, 0.0F, 14);
            boolean expandedChanged = composerImpl.changed(final2);
            n5.k0_2 final3 = this.drawerState;
            // The cached key handler is rebuilt only when expanded, drawerState or modifier
            // changes, or nothing is cached yet.
            boolean drawerChanged = expandedChanged | composerImpl.changedInstance(final3);
            w1.k localComposer = this.modifier;
            boolean composer3 = drawerChanged | composerImpl.changedInstance(localComposer);
            Object composerKey = composerImpl.rememberedValue();
            if (composer3 || composerKey == Composer.Companion.getEmpty()) {
                // contentState is not part of the change check above. A new contentState alone
                // leaves the old handler, built with the earlier state, in use.
                SelectKeyHandler keyHandler = new SelectKeyHandler(final2, final3, localComposer, this.contentState, 1);
                composerImpl.updateRememberedValue(keyHandler);
                composerKey = keyHandler;
            }
            r1.r_2 modifier3 = j2.c_2.d(modifier, (Function1) composerKey);
            r0_2 flags2 = c0.o_2.d(r1.c_2.g, false);
            int composer4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            PersistentCompositionLocalMap flags4 = composerImpl.getCurrentCompositionLocalMap();
            r1.r_2 modifier5 = r1.a_2.c(composerImpl, modifier3);
            r2.h_2.d.getClass();
            r2.f_2 companion = r2.g_2.b;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(companion);
            } else {
                composerImpl.useNode();
            }
            d1.w_2.G(composerImpl, flags2, r2.g_2.f);
            d1.w_2.G(composerImpl, flags4, r2.g_2.e);
            d1.w_2.x(composerImpl, composer4, r2.g_2.g);
            d1.w_2.C(composerImpl, r2.g_2.h);
            d1.w_2.G(composerImpl, modifier5, r2.g_2.d);
            // LocalDrawerExpanded is true only while the drawer state equals Open.
            // LocalFocusTarget gets scrollState, and the items and title are rendered inside.
            d1.w_2.b(new ProvidedValue[]{DrawerComponents.LocalDrawerExpanded.a(final3.a() == n5.l0_2.Open ? true : closed), DrawerComponents.LocalFocusTarget.a(this.scrollState)},
                    l1.f_2.d(-2130067562, new ComposeLambdaFunction(this.items, this.title, 12), composerImpl), composerImpl, 56);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
