/*
 * Wraps a HomeSettingsViewModel and a Function0 so that a two-argument callback can later draw one
 * of two screens with them. When called with a Composer and a Number, kind picks the screen, the
 * stored holder and action are passed on as they are, and the result is Unit.
 */
package app.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.settings2.LayoutRenderer;
import app.settings2.HomeSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final HomeSettingsViewModel holder;
    public final Function0 action;

    public ActionLambda(HomeSettingsViewModel readerSettingsHolder, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.holder = readerSettingsHolder;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 reaches layoutSelectionScreen; every other value, negatives included, falls
        // through to settingsScreen.
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // The changed mask is built from the constant 1 on each call, not from the
                // incoming Number.
                HomeScreens.layoutSelectionScreen(this.holder, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                LayoutRenderer.settingsScreen(this.holder, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
