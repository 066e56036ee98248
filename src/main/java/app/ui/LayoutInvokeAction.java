/*
 * Replays LayoutContentKt.layoutInvoke for a captured long key against the Composer it is given.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LayoutInvokeAction implements Function2 {
    public final long key;

    /**
     * The int argument is not stored. invoke always passes 1 to updateChangedFlags, whatever value
     * was given here.
     */
    public LayoutInvokeAction(long key, int i) {
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        LayoutContentKt.layoutInvoke(this.key, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
